package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for U-Share's UMImage: the share thumbnail. The local share sends text only, so it holds nothing.
 */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
