/*
 * A plain holder for one goods entry: id, name, price text and image, each with a getter and
 * setter and no checks.
 */
package cn.evrabex.ccmall.home.vo;

/**
 * One goods entry of the home, shop and category lists. The price is kept as the text the server
 * sends; strings are null and goodsId is 0 until set.
 */
public class GoodsInfoBean {
    private int goodsId;
    private String goodsName;
    /**
     * Text, so any formatting stays as the server sent it. It must be parsed before any
     * arithmetic.
     */
    private String goodsPrice;
    private String goodsImage;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }
}
