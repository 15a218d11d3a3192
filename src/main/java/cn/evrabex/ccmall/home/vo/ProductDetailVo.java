/*
 * Holds one goods' detail as a BaseVo, so the shared presenter path can hand it to a view; it is a
 * plain bean with no logic, filled through its setters and read through its getters.
 */
package cn.evrabex.ccmall.home.vo;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

/**
 * Detail of one goods: its name, its price as the text the server sends, and the paths of its
 * pictures. The list is null until set.
 */
public class ProductDetailVo extends BaseVo {

    /**
     * goodsName : 商品名称
     * goodsPrice : 99.00
     * goodsImages : ["/upload/goods/1_1.jpg","/upload/goods/1_2.jpg"]
     */

    private String goodsName;
    /**
     * The price stays a String, so nothing is rounded or formatted here; a caller doing arithmetic
     * has to parse it first.
     */
    private String goodsPrice;
    private List<String> goodsImages;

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

    public List<String> getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(List<String> goodsImages) {
        this.goodsImages = goodsImages;
    }
}
