/*
 * A BaseVo carrying a newly created order's number and total, each with a getter and setter.
 */
package cn.evrabex.ccmall.home.vo;

import cn.evrabex.mvp.model.BaseVo;

/**
 * A created order: its number and the total to pay.
 */
public class OrderInfoVo extends BaseVo {
    private String orderNum;
    /**
     * Reads 0 when the reply did not set it.
     */
    private double totalPrice;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
