/*
 * A BaseVo wrapper for a category's goods list, holding it with one getter and one setter.
 */
package cn.evrabex.ccmall.home.vo;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

/**
 * Goods of one category. The list is null until set.
 */
public class ItemInfoVo extends BaseVo {
    private List<GoodsInfoBean> goodsInfo;

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }
}
