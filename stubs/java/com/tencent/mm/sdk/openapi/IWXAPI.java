package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the old WeChat SDK's IWXAPI, with no WeChat app: sendReq answers at once by starting
 * the app's wxapi.WXPayEntryActivity with the result code (see WXAPIFactory.setNextPayResult), and
 * handleIntent hands that result to the activity's onResp.
 */
public class IWXAPI {
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /** 没有微信可注册 */
    public boolean registerApp(String appId) {
        // Always true here; the SDK returns false when it cannot register the app with WeChat.
        return true;
    }

    public boolean sendReq(BaseReq req) {
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
        intent.putExtra(EXTRA_ERR_CODE, WXAPIFactory.sNextPayResult);
        WXAPIFactory.sNextPayResult = -2;
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Always true, even with no WeChat installed, where the SDK's sendReq answers false.
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
        handler.onResp(resp);
        return true;
    }
}
