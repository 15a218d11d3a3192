/*
 * Shows one order's details: it supplies the activity_order_detail layout, titles the screen and
 * asks the presenter to post to the order detail endpoint. The presenter's reply comes back
 * through showContentView as a BaseVo together with the request url. The annotated view fields are
 * set by OrderDetailActivity$$ViewBinder.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.OrderDetailVo;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpActivity;

import java.io.Serializable;

/**
 * description：订单详情页面
 */

public class OrderDetailActivity extends MvpActivity<MvpBasePresenter> {

    @Bind(R.id.location_icon_iv)
    ImageView locationIconIv;
    @Bind(R.id.user_info_tv)
    TextView userInfoTv;
    @Bind(R.id.user_address_tv)
    TextView userAddressTv;
    @Bind(R.id.address_info_layout)
    RelativeLayout addressInfoLayout;
    @Bind(R.id.user_delivery_info_layout)
    RelativeLayout userDeliveryInfoLayout;
    @Bind(R.id.store_name_tv)
    TextView storeNameTv;
    @Bind(R.id.order_item_info_layout)
    LinearLayout orderItemInfoLayout;
    @Bind(R.id.total_price_tv)
    TextView totalPriceTv;
    @Bind(R.id.label_tv)
    TextView labelTv;
    @Bind(R.id.order_extra_info_et)
    TextView orderExtraInfoEt;
    @Bind(R.id.order_no_tv)
    TextView orderNoTv;
    @Bind(R.id.order_create_time_tv)
    TextView orderCreateTimeTv;
    @Bind(R.id.order_delivery_no_tv)
    TextView orderDeliveryNoTv;
    @Bind(R.id.total_label_tv)
    TextView totalLabelTv;
    @Bind(R.id.order_total_amount_tv)
    TextView orderTotalAmountTv;

    /**
     * Request parameters, rebuilt on each loadData call and sent with no entries.
     */
    ArrayMap<String, Serializable> params;

    @Override
    public int getViewLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("订单详情");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        params = new ArrayMap<>();
        // OrderDetailVo.class tells the presenter which type to parse the response into, which is
        // what lets showContentView cast dataVo below.
        presenter.postData(ApiConfig.API_ORDER_DETAIL,params,OrderDetailVo.class);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // The cast holds only because this activity issues one request; a reply of any other type
        // would throw ClassCastException here.
        OrderDetailVo vo = (OrderDetailVo) dataVo;


    }
}
