package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's PayReq: the signed order a payment screen sends to WeChat.
 */
public class PayReq extends BaseReq {
    /**
     * The SDK's PayReq also checks these fields in checkArgs(); this one has no check.
     */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
