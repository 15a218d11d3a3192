/*
 * Each cart entry keeps only goodsNum, and no total is kept here, so a caller sums the entries
 * itself, e.g. entries of 2 and 3 give 5, after checking that the list is not null.
 */
package cn.evrabex.ccmall.home.vo;

import java.util.List;

/**
 * The cart reply read only for its counts. The list is null until set.
 */
public class ShopCartNumberVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * goodsNum : 2
         */

        private int goodsNum;

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
