/*
 * Collects a shop's data as one BaseVo response: a goods count plus four lists covering
 * categories, carousel entries and two separate goods lists. Setters keep the list reference they
 * are given and getters return it, so callers share one list, and each list is null until its
 * setter runs.
 */
package cn.evrabex.ccmall.home.vo;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

public class ShopInfoVo extends BaseVo {
    /**
     * goodsNum is stored on its own, so nothing here keeps it equal to the size of either goods
     * list.
     */
    private int goodsNum;
    private List<CategoryInfoBean> categoryInfo;
    /**
     * sutiGoodsInfo and singleGoodsInfo hold the same element type but are filled and read
     * separately.
     */
    private List<GoodsInfoBean> sutiGoodsInfo;
    private List<CarouseInfoBean> carouseInfo;
    private List<GoodsInfoBean> singleGoodsInfo;

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public List<CategoryInfoBean> getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(List<CategoryInfoBean> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public List<GoodsInfoBean> getSutiGoodsInfo() {
        return sutiGoodsInfo;
    }

    public void setSutiGoodsInfo(List<GoodsInfoBean> sutiGoodsInfo) {
        this.sutiGoodsInfo = sutiGoodsInfo;
    }

    public List<CarouseInfoBean> getCarouseInfo() {
        return carouseInfo;
    }

    public void setCarouseInfo(List<CarouseInfoBean> carouseInfo) {
        this.carouseInfo = carouseInfo;
    }

    public List<GoodsInfoBean> getSingleGoodsInfo() {
        return singleGoodsInfo;
    }

    public void setSingleGoodsInfo(List<GoodsInfoBean> singleGoodsInfo) {
        this.singleGoodsInfo = singleGoodsInfo;
    }
}
