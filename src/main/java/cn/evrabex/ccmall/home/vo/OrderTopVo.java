/*
 * Holds a single order number string in a package-private field that is null until set.
 */
package cn.evrabex.ccmall.home.vo;

public class OrderTopVo {
    String orderNumber;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
