/*
 * Binds recommended goods to recycler rows and wires each row's add button to the cart. A tap
 * sends a GET with type 2 and the goods ID. When it succeeds, a toast is shown and a POST with
 * type 1 fetches all cart lines. Their goodsNum values are summed and posted as a
 * ShopCartNumberEvent. The user ID comes from preferences and is 0 when none is stored.
 */
package cn.evrabex.ccmall.home.adapter;

import android.content.Context;
import android.view.View;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.event.ShopCartNumberEvent;
import cn.evrabex.ccmall.home.vo.GoodsInfoBean;
import cn.evrabex.ccmall.home.vo.ShopCartNumberVo;
import cn.evrabex.mvp.adapter.CommonRecyclerAdapter;
import cn.evrabex.mvp.adapter.RecyclerViewHolder;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.utils.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ItemInfoAdapter extends CommonRecyclerAdapter<GoodsInfoBean> {

	public ItemInfoAdapter(List<GoodsInfoBean> dataList, Context mContext) {
		super(dataList, mContext, R.layout.recommendation_item_info_layout);
	}

	@Override
	protected void bindData(RecyclerViewHolder holder, final GoodsInfoBean data, int position) {
		holder.setViewVisible(R.id.cart_icon_iv);
		holder.loadImageFromURL(R.id.item_img_iv, "http://image.shop.example" + data.getGoodsImage());
		// The price is inserted as text, so its shown form depends on the value's string form
		// rather than a fixed decimal count.
		holder.setText(R.id.item_price_tv, String.format("￥ %s", data.getGoodsPrice()));
		holder.setText(R.id.item_name_tv, data.getGoodsName());

		holder.setOnClickListener(R.id.add_Shop_Cart, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "http://shop.example/lrds_cms/cms/goods/getShopcar.action";
				// data is final so the anonymous listener can capture this row's goods ID.
				GetRequest request = OkGo.get(url).params("userID",PreferenceManager.getInt("userId",0)).params("type","2").params("goodsID",data.getGoodsId());
				request.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						ToastUtil.showShort("加入成功");
						// The count refresh runs only in the success callback, so it reads the
						// cart after the add request has answered.
						RefreshShopCartNumber();
					}
					private void RefreshShopCartNumber() {
						String url = "http://shop.example/lrds_cms/cms/goods/getShopcar.action";
						PostRequest cartCountRequest = OkGo.post(url).params("userID", PreferenceManager.getInt("userId", 0)).params("type", "1");
						cartCountRequest.execute(new StringCallback() {
							// Accumulator starting at 0 for each refresh; e.g. lines of 1 and 4
							// post 5.
							public int number;
							@Override
							public void onSuccess(String s, Call call, Response response) {
								ShopCartNumberVo vo = JSON.parseObject(s, ShopCartNumberVo.class);
								List<ShopCartNumberVo.DataBean> voData = vo.getData();
								for (int i = 0; i <voData.size() ; i++) {
									int num = voData.get(i).getGoodsNum();
									number = number+num;
								}
								EventBus.getDefault().post(new ShopCartNumberEvent(number));
							}
						});
					}
				});
			}
		});
	}
}
