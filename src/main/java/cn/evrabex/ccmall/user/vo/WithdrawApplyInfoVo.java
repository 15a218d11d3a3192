/*
 * Carries the data for a withdrawal request: a weixinAccount string, the amount, and the expected
 * arrival time as text.
 */
package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

/**
 * 申请提现信息
 *
 */

public class WithdrawApplyInfoVo extends BaseVo {

    /**
     * totalProfitPrice : 333.00
     * ExpectArriveTime: 2017-11-03 10:00:00
     */
    private String weixinAccount;
    private double totalProfitPrice;
    private String ExpectArriveTime;

    public String getWeixinAccount() {
        return weixinAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    /**
     * getMoney and setMoney read and write totalProfitPrice, so the amount's field name and its
     * accessor names differ.
     */
    public double getMoney() {
        return totalProfitPrice;
    }

    public void setMoney(double money) {
        this.totalProfitPrice = money;
    }

    public String getExpectArriveTime() {
        return ExpectArriveTime;
    }

    public void setExpectArriveTime(String expectArriveTime) {
        // The parameter differs from the field only in case, so this assignment needs no this
        // prefix.
        ExpectArriveTime = expectArriveTime;
    }
}
