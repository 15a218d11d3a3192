/*
 * Reports a payment result as a type code plus a success flag. The constructor stores any int as
 * paymentType, and the two constants give the values 1 and 2 named in their comments.
 */
package cn.evrabex.ccmall.home.event;

public class PaymentEvent {
    /**
     * 1为支付宝
     */
    public static final int TYPE_ALI_PAY = 1;
    /**
     * 2为微信支付
     */
    public static final int TYPE_WE_CHAT_PAY = 2;
    /**
     * 支付方式
     */
    public int paymentType;
    /**
     * 支付成功或失败
     */
    public boolean isSuccess;

    public PaymentEvent(int paymentType, boolean isSuccess) {
        this.paymentType = paymentType;
        this.isSuccess = isSuccess;
    }

}
