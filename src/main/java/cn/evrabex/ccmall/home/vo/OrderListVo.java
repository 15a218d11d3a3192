/*
 * Holds the order list as nested plain beans. OrderListVo has a list of DataBean orders, and each
 * order has a list of OrderDetailsBean goods lines. Nothing is computed here; every field is read
 * and written only through its getter and setter.
 */
package cn.evrabex.ccmall.home.vo;

import java.util.List;

/**
 * The user's orders, each with its goods lines. Lists are null until set.
 */
public class OrderListVo {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * orderID : 12
         * orderNum : 201711030001
         * orderTotalPrice : 25.00
         * orderStatus : 1
         * isHaveLogistics : true
         * orderDetails : [...]
         */

        private int orderID;
        private String orderNum;
        /**
         * Stored as given; it is not recomputed from the goods lines.
         */
        private double orderTotalPrice;
        /**
         * A raw int; what each value means is decided by the code that reads it.
         */
        private int orderStatus;
        /**
         * Its accessors are isIsHaveLogistics and setIsHaveLogistics, which keep the field's is
         * prefix. A rename must keep the getter and setter matched.
         */
        private boolean isHaveLogistics;
        /**
         * Null until set, so check before looping over the goods lines.
         */
        private List<OrderDetailsBean> orderDetails;

        public int getOrderID() {
            return orderID;
        }

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public double getOrderTotalPrice() {
            return orderTotalPrice;
        }

        public void setOrderTotalPrice(double orderTotalPrice) {
            this.orderTotalPrice = orderTotalPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public boolean isIsHaveLogistics() {
            return isHaveLogistics;
        }

        public void setIsHaveLogistics(boolean isHaveLogistics) {
            this.isHaveLogistics = isHaveLogistics;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
            this.orderDetails = orderDetails;
        }

        /**
         * The same six fields as OrderGoodsVo, but as a nested class with private fields.
         */
        public static class OrderDetailsBean {
            private String goodsDesc;
            private double goodsMarketPrice;
            private String goodsName;
            private int goodsNum;
            private String goodsPicPath;
            private double goodsPrice;

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public double getGoodsMarketPrice() {
                return goodsMarketPrice;
            }

            public void setGoodsMarketPrice(double goodsMarketPrice) {
                this.goodsMarketPrice = goodsMarketPrice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsPicPath() {
                return goodsPicPath;
            }

            public void setGoodsPicPath(String goodsPicPath) {
                this.goodsPicPath = goodsPicPath;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
        }
    }
}
