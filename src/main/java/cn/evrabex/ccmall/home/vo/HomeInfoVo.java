/*
 * Bundles three lists (goods, categories and carousel entries) into one BaseVo response object.
 * Setters keep the given list reference and getters return that same reference, so callers share
 * one list rather than a copy, and each list is null until it is set.
 */
package cn.evrabex.ccmall.home.vo;

import cn.evrabex.mvp.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole object be written out with Java serialization, as long as the list
 * elements can be serialized too.
 */
public class HomeInfoVo extends BaseVo implements Serializable {
    private List<GoodsInfoBean> goodsInfo;
    private List<CategoryInfoBean> categoryInfo;
    private List<CarouseInfoBean> carouseInfo;

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<CategoryInfoBean> getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(List<CategoryInfoBean> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public List<CarouseInfoBean> getCarouseInfo() {
        return carouseInfo;
    }

    public void setCarouseInfo(List<CarouseInfoBean> carouseInfo) {
        this.carouseInfo = carouseInfo;
    }
}
