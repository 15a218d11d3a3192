/*
 * Callback contract for a payment outcome: success with remarks, failure, or still in progress.
 */
package cn.evrabex.mvp.payment;

/**
 * 支付结果
 */

public interface PayResultListener {
    void onSuccess(String remarks);

    void onFail();

    void onProcess();
}
