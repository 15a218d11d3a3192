/*
 * Receives the WeChat payment result. onCreate and onNewIntent hand the incoming Intent to the
 * WeChat API, which calls back onResp. onResp posts a PaymentEvent on the default EventBus, shows
 * a toast on failure and closes the activity. onCreate must create api before onNewIntent can use
 * it.
 */
package cn.evrabex.ccmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.evrabex.ccmall.home.event.PaymentEvent;
import cn.evrabex.mvp.utils.ToastUtil;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clearing the window background before super.onCreate means the activity draws no
        // background of its own while it handles the result.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this newer Intent rather than the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // -2, -1 and any other error code post a failed PaymentEvent with a toast, and 0 posts a
        // successful one.
        switch (baseResp.errCode) {
            case -2:
                EventBus.getDefault().post(new PaymentEvent(PaymentEvent.TYPE_WE_CHAT_PAY, false));
                ToastUtil.showLong("您取消了支付");
                break;
            case -1:
            default:
                EventBus.getDefault().post(new PaymentEvent(PaymentEvent.TYPE_WE_CHAT_PAY, false));
                ToastUtil.showLong("支付失败");
                break;
            case 0:
                EventBus.getDefault().post(new PaymentEvent(PaymentEvent.TYPE_WE_CHAT_PAY, true));
                break;
        }
        // finish runs after every branch, so the activity closes whatever the result.
        finish();
    }


}
