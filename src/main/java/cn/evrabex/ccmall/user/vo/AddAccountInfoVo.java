/*
 * Holds the account data shown when a user adds an account: a weixinAccount string and a total
 * profit value, both read and written through plain getters and setters.
 */
package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

/**
 * 用户账户信息作为视图数据模型类，用户添加账户获取账户信息
 *
 */
public class AddAccountInfoVo extends BaseVo {

    /**
     * totalProfitPrice : 9864372
     */

    private String weixinAccount;
    /**
     * This is an int, unlike the double totals in the withdrawal VOs, so it holds only whole
     * numbers.
     */
    private int totalProfitPrice;

    public String getWeixinAccount() {
        return weixinAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    public int getTotalProfitPrice() {
        return totalProfitPrice;
    }

    public void setTotalProfitPrice(int totalProfitPrice) {
        this.totalProfitPrice = totalProfitPrice;
    }
}
