/*
 * Carries two notification counts, buyNotiNum and orderNotiNum, as plain ints with getters and
 * setters, and a count that is never set stays 0.
 */
package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

public class MessageCountVo extends BaseVo {

    /**
     * buyNotiNum : 0
     * orderNotiNum : 184
     */

    private int buyNotiNum;
    private int orderNotiNum;

    public int getBuyNotiNum() {
        return buyNotiNum;
    }

    public void setBuyNotiNum(int buyNotiNum) {
        this.buyNotiNum = buyNotiNum;
    }

    public int getOrderNotiNum() {
        return orderNotiNum;
    }

    public void setOrderNotiNum(int orderNotiNum) {
        this.orderNotiNum = orderNotiNum;
    }
}
