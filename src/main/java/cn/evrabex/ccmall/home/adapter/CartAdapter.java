/*
 * Binds cart lines to list rows and handles each row's minus and plus buttons. Each button keeps
 * the row's ListViewHolder as its view tag, and onClick reads it back to find the CartInfoBean at
 * that position. A click changes the bean's goodsNum in place, posts an ItemCountEvent and redraws
 * the list. In most cases it also asks the server for every cart line, so a separate callback can
 * post the adjusted cart total as a ShopCartNumberEvent.
 */
package cn.evrabex.ccmall.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.event.ItemCountEvent;
import cn.evrabex.ccmall.home.event.ShopCartNumberEvent;
import cn.evrabex.ccmall.home.vo.CartInfoVo;
import cn.evrabex.ccmall.home.vo.ShopCartNumberVo;
import cn.evrabex.mvp.adapter.CommonLVAdapter;
import cn.evrabex.mvp.adapter.ListViewHolder;
import cn.evrabex.mvp.manager.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends CommonLVAdapter<CartInfoVo.CartInfoBean> implements View.OnClickListener {

	private boolean editMode;

	public CartAdapter(List<CartInfoVo.CartInfoBean> dataList, Context context) {
		super(dataList, context, R.layout.cart_item_info_layout);
	}

	@Override
	protected void bindData(Context context, ListViewHolder viewHolder, CartInfoVo.CartInfoBean dataVo) {
		viewHolder.setChecked(R.id.item_select_cb, dataVo.isSelected());
		viewHolder.setText(R.id.item_name_tv, dataVo.getGoodsName());
		viewHolder.setText(R.id.item_description_tv, dataVo.getGoodsName());
		// Price and market price are printed with two decimals, e.g. 12.5 shows as ￥12.50; the
		// market price is struck through just below.
		viewHolder.setText(R.id.item_price_tv, String.format(Locale.CHINESE, "￥%.2f", dataVo.getPrice()));
		viewHolder.setText(R.id.item_original_price_tv, String.format(Locale.CHINESE, "￥%.2f", dataVo.getMarketPrice()));
		TextView original_price_tv = viewHolder.getViewById(R.id.item_original_price_tv);
								  original_price_tv.getPaint().setStrikeThruText(true);
		viewHolder.setText(R.id.item_count_tv, Integer.toString(dataVo.getGoodsNum()));
		viewHolder.setOnClickListener(R.id.item_count_minus_tv, this);
		// The holder is stored as the tag so onClick can recover the row position; rebinding a
		// recycled row overwrites it with the new holder.
		viewHolder.setTag(R.id.item_count_minus_tv, viewHolder);
		viewHolder.setOnClickListener(R.id.item_count_add_tv, this);
		viewHolder.setTag(R.id.item_count_add_tv, viewHolder);
		String img_url = "http://image.shop.example" + dataVo.getPicPath();
		viewHolder.loadImageFromURL(R.id.item_img_iv, img_url );
	}

	@Override
	public void onClick(View v) {
		ListViewHolder viewHolder = (ListViewHolder) v.getTag();
		// The position comes from the tagged holder, not from the clicked view itself.
		CartInfoVo.CartInfoBean dataVo = mDataList.get(viewHolder.getPosition());
		int count = dataVo.getGoodsNum();
		boolean isAdd = false;
		if (v.getId() == R.id.item_count_minus_tv) {
			// At a count of 1 the minus button keeps the count at 1 and sends no request, yet the
			// ItemCountEvent below is still posted with isAdd false.
			if (dataVo.getGoodsNum() > 1) {
				count = dataVo.getGoodsNum() - 1;
				final int userID = PreferenceManager.getInt("userId",0);
				String url = "http://shop.example/lrds_cms/cms/goods/getShopcar.action";
				PostRequest request = OkGo.post(url).params("userID", userID).params("type", "1");
				request.execute(new StringCallback() {
					// Starts at 0 for each callback instance, so every response is summed from
					// scratch.
					public int number;
					@Override
					public void onSuccess(String s, Call call, Response response) {
						ShopCartNumberVo vo = JSON.parseObject(s, ShopCartNumberVo.class);
						List<ShopCartNumberVo.DataBean> voData = vo.getData();
						for (int i = 0; i <voData.size() ; i++) {
							int num = voData.get(i).getGoodsNum();
							number = number+num;
						}
						// Sums goodsNum over all returned lines and posts one less; lines of 2 and
						// 3 give 5 and post 4.
						EventBus.getDefault().post(new ShopCartNumberEvent(number-1));
					}
				});
			}
		} else {
			count = count + 1;
			isAdd = true;
			final int userID = PreferenceManager.getInt("userId",0);
			String url = "http://shop.example/lrds_cms/cms/goods/getShopcar.action";
			PostRequest request = OkGo.post(url).params("userID", userID).params("type", "1");
			request.execute(new StringCallback() {
				public int number;
				@Override
				public void onSuccess(String s, Call call, Response response) {
					ShopCartNumberVo vo = JSON.parseObject(s, ShopCartNumberVo.class);
					List<ShopCartNumberVo.DataBean> voData = vo.getData();
					for (int i = 0; i <voData.size() ; i++) {
						int num = voData.get(i).getGoodsNum();
						number = number+num;
					}
					// Same sum as the minus branch but plus one; lines of 2 and 3 post 6.
					EventBus.getDefault().post(new ShopCartNumberEvent(number+1));
				}
			});
		}
		// The local count changes right away, before either request answers.
		dataVo.setGoodsNum(count);
		EventBus.getDefault().post(new ItemCountEvent(isAdd, viewHolder.getPosition()));
		notifyDataSetChanged();
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public boolean isEditMode() {
		return editMode;
	}
}
