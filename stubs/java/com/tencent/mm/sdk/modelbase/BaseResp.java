package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's BaseResp: WeChat's answer; errCode 0 = paid, -1 = failed, -2 = cancelled.
 */
public class BaseResp {
    /**
     * The SDK's BaseResp also carries errStr, transaction and openId.
     */
    public int errCode;
}
