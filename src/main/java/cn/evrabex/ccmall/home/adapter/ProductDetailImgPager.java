/*
 * Turns a list of image paths into full-size pager pages, creating one new ImageView per path.
 */
package cn.evrabex.ccmall.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evrabex.mvp.adapter.CommonPagerAdapter;
import cn.evrabex.mvp.manager.ImageManager;

import java.util.List;

public class ProductDetailImgPager extends CommonPagerAdapter<String> {
	public ProductDetailImgPager(List<String> dataList, Context context) {
		super(dataList, context);
	}

	@Override
	protected View bindView(Context context, View contentView, String dataVo, int position) {
		ImageView iv = new ImageView(context);
		// Each path is appended to a fixed image host, so the list must hold host-relative paths.
		String img_src = "http://image.shop.example" + dataVo;
		ImageManager.load(context,img_src,iv);
		// CENTER_CROP fills the page and trims any overflow rather than letterboxing.
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return iv;
	}
}
