/*
 * A plain holder for one order goods line. It has the same six fields as
 * OrderListVo.DataBean.OrderDetailsBean, each with a getter and setter.
 */
package cn.evrabex.ccmall.home.vo;

/**
 * One goods line of an order, copied from the order list. Unset numbers read 0 and strings null.
 */
public class OrderGoodsVo {
    /**
     * Fields have package access, so classes in this package can read and write them without the
     * accessors.
     */
    String goodsDesc;
    /**
     * Prices are doubles, like those in CartInfoBean. A total such as 12.5 needs formatting with
     * two decimals, for example %.2f, to show as 12.50.
     */
    double goodsMarketPrice;
    String goodsName;
    int goodsNum;
    String goodsPicPath;
    double goodsPrice;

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
