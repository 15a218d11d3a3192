package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the old WeChat SDK's WXAPIFactory. There is no WeChat here: a payment answers
 * "cancelled" (-2) unless a test set another result with setNextPayResult.
 */
public class WXAPIFactory {
    static int sNextPayResult = -2;

    public static IWXAPI createWXAPI(Context context, String appId) {
        // appId is ignored here; the SDK keeps it for its requests.
        return new IWXAPI(context);
    }

    /** 仅供测试：下一次支付的结果码（0 = 已支付），用后恢复为 -2 */
    public static void setNextPayResult(int errCode) {
        sNextPayResult = errCode;
    }
}
