/*
 * Hands an image URL to Glide, which fetches it and shows it in the given ImageView, tied to the
 * given context.
 */
package cn.evrabex.mvp.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载，url需为完整地址
 */
public class ImageManager {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
