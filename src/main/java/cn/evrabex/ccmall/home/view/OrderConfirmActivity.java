/*
 * Shows the order confirmation screen for the cart items passed in, fetches the delivery address
 * and submits the order. initView builds one row per item from the "selectedItems" extra, sums
 * totalFee and builds the comma-separated cartIds. loadData then creates params with the user id
 * and cartIds and asks the presenter for address info. showContentView handles both responses:
 * address info fills the address views and addressID, and any other result is treated as the
 * created order, which opens payment, refreshes the cart count and finishes. Pressing pay reuses
 * the params map that loadData created, so loadData must have run first.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.event.ShopCartNumberEvent;
import cn.evrabex.ccmall.home.vo.CartInfoVo;
import cn.evrabex.ccmall.home.vo.OrderAddressInfoVo;
import cn.evrabex.ccmall.home.vo.OrderInfoVo;
import cn.evrabex.ccmall.home.vo.ShopCartNumberVo;
import cn.evrabex.ccmall.user.view.UserAddressManageActivity;
import cn.evrabex.ccmall.user.vo.UserAddressListVo;
import cn.evrabex.mvp.manager.ImageManager;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.NumberUtils;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.utils.UIUtils;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OrderConfirmActivity extends MvpActivity<MvpBasePresenter> {

    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.location_icon_iv)
    ImageView locationIconIv;
    @Bind(R.id.user_info_tv)
    TextView userInfoTv;
    @Bind(R.id.user_address_tv)
    TextView userAddressTv;
    @Bind(R.id.address_info_layout)
    RelativeLayout addressInfoLayout;
    @Bind(R.id.empty_user_info_tv)
    TextView emptyUserInfoTv;
    @Bind(R.id.user_delivery_info_layout)
    RelativeLayout userDeliveryInfoLayout;
    @Bind(R.id.store_name_tv)
    TextView storeNameTv;
    @Bind(R.id.order_item_info_layout)
    LinearLayout orderItemInfoLayout;
    @Bind(R.id.total_price_tv)
    TextView totalPriceTv;
    @Bind(R.id.order_extra_info_et)
    EditText orderExtraInfoEt;
    @Bind(R.id.total_fee_tv)
    TextView totalFeeTv;

    private OrderAddressInfoVo orderAddressInfoVo;

    //订单总价
    private double totalFee;

    //收获地址id
    private int addressID;

    /**
     * Comma-separated shopcar ids of the selected items. For example, ids 5 and 9 give "5,9". It
     * stays null when no items were passed.
     */
    private String cartIds;

    /**
     * Shared request map. loadData creates it with userID and goodsCarID, and the pay click adds
     * addressID, orderMemo and totalPrice to the same map before sending it.
     */
    ArrayMap<String, Serializable> params;


    @Override
    public int getViewLayout() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("确认订单");


        // Each entry becomes one row and adds to the total. When the extra is missing, the list
        // stays empty, totalFee stays 0 and cartIds stays null.
        List<CartInfoVo.CartInfoBean> data = intent.getParcelableArrayListExtra("selectedItems");
        if (data!=null){
            StringBuilder build = new StringBuilder();
            for (CartInfoVo.CartInfoBean cartInfoBean : data) {
                // The row is added to orderItemInfoLayout first, and its child views are then
                // looked up by id within that row only.
                View view = UIUtils.inflate(R.layout.order_item_info_layout, orderItemInfoLayout);
                orderItemInfoLayout.addView(view);
                ImageView itemImgIv = ButterKnife.findById(view, R.id.item_img_iv);
                TextView itemNameTv = ButterKnife.findById(view, R.id.item_name_tv);
                TextView itemPriceTv = ButterKnife.findById(view, R.id.item_price_tv);
                TextView itemOriginalTv = ButterKnife.findById(view, R.id.item_original_price_tv);
                TextView itemDescriptionTv = ButterKnife.findById(view, R.id.item_description_tv);
                TextView itemCountTv = ButterKnife.findById(view, R.id.item_count_tv);
                // The item's picture path is appended to a fixed image host before loading.
                ImageManager.load(this,"http://image.shop.example"+cartInfoBean.getPicPath(),itemImgIv);
                itemNameTv.setText(cartInfoBean.getGoodsName());
                itemPriceTv.setText(String.format(Locale.CHINESE,"￥%.2f",cartInfoBean.getPrice()));
                itemOriginalTv.setText(String.format(Locale.CHINESE,"￥%.2f",cartInfoBean.getMarketPrice()));
                itemDescriptionTv.setText(cartInfoBean.getGoodsName());
                itemCountTv.setText(String.format("x %d",cartInfoBean.getGoodsNum()));

                // Adds price × quantity for each item through NumberUtils. For example, 12.50 × 2
                // plus 3.00 × 1 gives a totalFee of 28.00.
                totalFee = NumberUtils.add(totalFee,NumberUtils.multiply(cartInfoBean.getPrice(),cartInfoBean.getGoodsNum()));

                build.append(cartInfoBean.getShopcarID()).append(',');
            }
            totalFeeTv.setText(String.format(Locale.CHINESE,"总价：%.2f",totalFee));
            totalPriceTv.setText(String.format(Locale.CHINESE,"合计：%.2f",totalFee));


            // Removes the trailing comma left by the loop. With no items the builder is empty and
            // cartIds keeps its null value.
            int length = build.length();
            if (length>0) {
                build.deleteCharAt(length - 1);
                cartIds = build.toString();
            }
        }

        // Watches layout changes to detect the soft keyboard. The gap between the root view's
        // height and the bottom of the visible frame is compared with rl's height plus 30 px. For
        // example, a root height of 1920, a visible bottom of 1100 and rl 150 high give 820 > 180,
        // which counts as open: the view scrolls to the bottom and rl is hidden.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                scrollView.getWindowVisibleDisplayFrame(r);
                int screenHeight = scrollView.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > (rl.getHeight()+30)) {
                    // 如果软键盘弹出，屏幕高度会发生改变
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    rl.setVisibility(View.GONE);
                } else if (rl.getVisibility() != View.VISIBLE) {
                    // 只在软键盘收起时回到顶部一次
                    rl.setVisibility(View.VISIBLE);
                    // Runs only when rl was hidden, so the scroll back to the top happens once per
                    // keyboard close and not on every layout pass.
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });
    }


    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        params = new ArrayMap<>();
        params.put("userID", PreferenceManager.getInt("userId", 0));
        // cartIds is null here if no items were passed to this screen.
        params.put("goodsCarID", cartIds);
        // The reply comes back through showContentView as an OrderAddressInfoVo.
        presenter.postData(ApiConfig.API_ORDER_ADDRESS_INFO, params, OrderAddressInfoVo.class);
    }


    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // The two requests are told apart by result type, and every non-address result is cast to
        // OrderInfoVo.
        if (dataVo instanceof OrderAddressInfoVo) {
            orderAddressInfoVo = (OrderAddressInfoVo) dataVo;
            // addressID is taken before the name check, so it is updated even when the address
            // views stay unfilled.
            addressID = orderAddressInfoVo.getAddressID();

            // An empty user name is taken to mean no saved address, and the empty-address hint
            // stays visible.
            if (!TextUtils.isEmpty(orderAddressInfoVo.getUserName())) {
                emptyUserInfoTv.setVisibility(View.GONE);
                userInfoTv.setText(String.format("%s %s", orderAddressInfoVo.getUserName(), orderAddressInfoVo.getUserPhone()));
                userAddressTv.setText(String.format("%s%s", orderAddressInfoVo.getProvince(), orderAddressInfoVo.getAddress()));

            }
        } else {
            OrderInfoVo orderInfoVo = (OrderInfoVo) dataVo;
            // The order number and total from the server are passed on to PaymentSelectActivity.
            Intent intent = new Intent(this, PaymentSelectActivity.class);
            intent.putExtra("orderNo",orderInfoVo.getOrderNum());
            intent.putExtra("totalPrice", orderInfoVo.getTotalPrice());
            startActivity(intent);


            // 刷新购物车商品数量
            PostRequest postRequest = OkGo.post("http://shop.example/lrds_cms/cms/goods/getShopcar.action")
                    .params("userID", PreferenceManager.getInt("userId",0))
                    .params("type", "1");

            // Adds goodsNum across every cart entry the server returns and posts the sum as a
            // ShopCartNumberEvent. For example, counts 2 and 3 post 5. The callback is
            // asynchronous and may run after finish(), so it touches no views of this activity.
            postRequest.execute(new StringCallback() {

                // A field of this one callback object, so each request's count starts at 0.
                public int number;
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    ShopCartNumberVo shopCartNumberVo = JSON.parseObject(s, ShopCartNumberVo.class);
                    List<ShopCartNumberVo.DataBean> shopCartNumberVoData = shopCartNumberVo.getData();
                    for (int i = 0; i < shopCartNumberVoData.size(); i++) {
                        int num = shopCartNumberVoData.get(i).getGoodsNum();
                        number += num;
                    }
                    EventBus.getDefault().post(new ShopCartNumberEvent(number));
                }
            });
            finish();
        }
    }

    @OnClick({R.id.user_delivery_info_layout, R.id.pay_order_btn})
    public void onViewClicked(View view) {
        // Both clickable views share this handler and are told apart by view id.
        switch (view.getId()) {

            case R.id.user_delivery_info_layout:
                Intent intent = new Intent(this, UserAddressManageActivity.class);
                intent.putExtra("NO默认地址", 2);
                // The chosen address comes back through onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.pay_order_btn:
                // Refuses to submit until an address id has come from the server response or from
                // the address picker.
                if (addressID==0){
                    ToastUtil.showLong("请选择收货地址！");
                    return;
                }

                params.put("addressID",addressID);
                params.put("orderMemo",orderExtraInfoEt.getText().toString());
                // The total sent is the locally summed totalFee, not a figure from the server.
                params.put("totalPrice",totalFee);
                presenter.postData(ApiConfig.API_ORDER_CONFIRM,params, OrderInfoVo.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked. Any returned intent that carries an
        // addressEntity replaces the shown address and addressID.
        if (data != null) {
            UserAddressListVo.AddressEntity addressEntity = data.getParcelableExtra("addressEntity");
            if (addressEntity != null) {
                emptyUserInfoTv.setVisibility(View.GONE);
                addressID = addressEntity.getId();
                userInfoTv.setText(String.format("%s %s", addressEntity.getUserName(), addressEntity.getPhone()));
                // Joins province, city, area and street with no separators. The server-provided
                // address shown in showContentView uses only province and address.
                userAddressTv.setText(addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getArea() + addressEntity.getAddress());
            }
        }
    }
}
