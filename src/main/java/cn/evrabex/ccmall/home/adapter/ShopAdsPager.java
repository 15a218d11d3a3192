/*
 * Shows carousel ads as pager pages, inflating one ImageView per CarouseInfoBean and loading its
 * picture.
 */
package cn.evrabex.ccmall.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.vo.CarouseInfoBean;
import cn.evrabex.mvp.adapter.CommonPagerAdapter;
import cn.evrabex.mvp.manager.ImageManager;
import cn.evrabex.mvp.utils.UIUtils;

import java.util.List;

public class ShopAdsPager extends CommonPagerAdapter<CarouseInfoBean> {

	public ShopAdsPager(List<CarouseInfoBean> dataList, Context context) {
		super(dataList, context);
	}

	@Override
	protected View bindView(Context context, View contentView, CarouseInfoBean dataVo, int position) {
		ImageView iv = (ImageView) UIUtils.inflate(R.layout.ads_img_layout);

		String img_src = "http://image.shop.example" + dataVo.getPicPath();
		// Loads with the context from UIUtils rather than the context passed in; the picture path
		// is appended to the image host.
		ImageManager.load(UIUtils.getContext(),img_src, iv);

		return iv;
	}
}
