/*
 * Shows an order's number and total taken from the starting Intent, and pays for it through
 * WeChat. The pay button posts orderNo to the server. It builds a PayReq from the returned data
 * and sends it through the WeChat API. The outcome arrives later as a PaymentEvent, and only a
 * success moves on to PaymentResultActivity.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.event.PaymentEvent;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * 支付订单：显示订单号和金额，通过微信支付
 */
public class PaymentSelectActivity extends MvpActivity<MvpBasePresenter> {

    /**
     * Read once from the Intent in initView and sent with every pay request; null if the extra is
     * missing.
     */
    private String orderNo;

    @Override
    public int getViewLayout() {
        return R.layout.activity_payment_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("选择支付方式");
        orderNo = intent.getStringExtra("orderNo");
        // Defaults to 0 when the extra is absent, which shows as ￥0.00.
        double totalPrice = intent.getDoubleExtra("totalPrice", 0);
        ((TextView) findViewById(R.id.order_no_tv)).setText(String.format("订单号：%s", orderNo));
        ((TextView) findViewById(R.id.total_price_tv)).setText(String.format(Locale.CHINESE, "￥%.2f", totalPrice));
        findViewById(R.id.pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatPay();
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {

    }

    /**
     * Asks the server for the WeChat pay parameters of this order and hands them to WeChat. The
     * result comes back through WXPayEntryActivity as a PaymentEvent.
     */
    private void weChatPay() {
        OkGo.post(ApiConfig.HOST + ApiConfig.API_ORDER_WE_CHAT_PAY_PARAM)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body must parse as a JSON object with success, msg and data. A body
                        // that does not parse throws here instead of showing a message.
                        JSONObject root = JSON.parseObject(s);
                        // getBooleanValue reads a missing success as false, so such a reply only
                        // shows msg.
                        if (!root.getBooleanValue("success")) {
                            ToastUtil.showShort(root.getString("msg"));
                            return;
                        }
                        JSONObject data = root.getJSONObject("data");
                        PayReq req = new PayReq();
                        // Each response key is copied one to one onto the matching PayReq field;
                        // the keys are all lower case.
                        req.appId = data.getString("appid");
                        req.partnerId = data.getString("partnerid");
                        req.prepayId = data.getString("prepayid");
                        req.nonceStr = data.getString("noncestr");
                        req.timeStamp = data.getString("timestamp");
                        req.packageValue = data.getString("package");
                        req.sign = data.getString("sign");
                        // The API object is created and registered with the appId taken from the
                        // response before the request is sent.
                        IWXAPI api = WXAPIFactory.createWXAPI(PaymentSelectActivity.this, req.appId);
                        api.registerApp(req.appId);
                        api.sendReq(req);
                    }
                });
    }

    /**
     * A failed or cancelled payment keeps this screen, so the order can be paid again;
     * WXPayEntryActivity has already shown why.
     */
    @Subscribe
    public void onEvent(PaymentEvent event) {
        if (event.isSuccess) {
            startActivity(new Intent(this, PaymentResultActivity.class));
            // finish drops this screen, so Back from the result screen does not offer payment
            // again.
            finish();
        }
    }
}
