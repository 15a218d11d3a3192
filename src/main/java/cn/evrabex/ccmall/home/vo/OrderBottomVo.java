/*
 * Holds an order's total price, status code, logistics flag and order ID through plain accessors,
 * and toString prints all four.
 */
package cn.evrabex.ccmall.home.vo;

public class OrderBottomVo {
    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * without the setters; until set they default to 0.0, 0, false and 0.
     */
    double orderTotalPrice;
    int orderStatus;
    boolean isHaveLogistics;
    int orderID;

    public void setHaveLogistics(boolean haveLogistics) {
        isHaveLogistics = haveLogistics;
    }

    public boolean isHaveLogistics() {
        return isHaveLogistics;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Prints every field in declaration order, for example OrderBottomVo{orderTotalPrice=12.5,
     * orderStatus=1, isHaveLogistics=true, orderID=7}.
     */
    @Override
    public String toString() {
        return "OrderBottomVo{" +
                "orderTotalPrice=" + orderTotalPrice +
                ", orderStatus=" + orderStatus +
                ", isHaveLogistics=" + isHaveLogistics +
                ", orderID=" + orderID +
                '}';
    }
}
