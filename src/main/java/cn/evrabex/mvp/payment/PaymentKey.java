/*
 * Gathers payment settings behind instance getters: the Alipay partner and seller ids, callback
 * address, and private and public keys, then the WeChat Pay app id, merchant id and API key.
 */
package cn.evrabex.mvp.payment;

public class PaymentKey {
    public static final String ALI_PAY_CALLBACK_URL = "";
    public static final String WE_CHAT_CALLBACK_URL = "";

    public String getAliPartnerId() {
        return null;
    }

    public String getAliSellerId() {
        return null;
    }

    public String getAliCallBackUrl() {
        return null;
    }

    public String getAliPrivateKey() {
        return null;
    }

    public String getAliPublicKey() {
        return null;
    }

    public String getWXAPP_Id() {
        return null;
    }

    public String getWXMCH_ID() {
        return null;
    }

    public String getWXAPI_Key() {
        return null;
    }
}
