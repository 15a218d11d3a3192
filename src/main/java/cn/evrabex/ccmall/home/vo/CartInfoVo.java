/*
 * Holds the cart rows of a server reply. elementType returns CartInfoBean.class, and setDataList
 * stores whatever list it is given. CartInfoBean writes its fields to a Parcel and reads them back
 * in one fixed order, so a row can travel inside an Intent.
 */
package cn.evrabex.ccmall.home.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

/**
 * Cart rows; the list arrives through setDataList and is null until then.
 */
public class CartInfoVo extends BaseVo {

    private List<CartInfoBean> cartInfoBeanList;

    public List<CartInfoBean> getCartInfoBeanList() {
        return cartInfoBeanList;
    }

    @Override
    public Class<?> elementType() {
        return CartInfoBean.class;
    }

    @Override
    public void setDataList(List<?> dataSet) {
        // The cast is unchecked. A list holding another type fails only when an element is read as
        // a CartInfoBean, for example in a loop summing goodsNum.
        cartInfoBeanList = (List<CartInfoBean>) dataSet;
    }

    /**
     * One cart row. Parcelable, because the selected rows are handed to the order screen in an
     * Intent. selected is client state only and starts false.
     */
    public static class CartInfoBean implements Parcelable {
        /**
         * shopcarID : 3
         * goodsName : 商品
         * price : 12.50
         * marketPrice : 15.00
         * goodsNum : 2
         * picPath : /upload/1.jpg
         */

        private int shopcarID;
        private String goodsName;
        private double price;
        private double marketPrice;
        private int goodsNum;
        private String picPath;
        /**
         * Written to the Parcel with the other fields, so a row's selection survives being passed
         * to another screen.
         */
        private boolean selected;

        /**
         * No-argument constructor that leaves every field at its default: 0, null or false.
         */
        public CartInfoBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: int, String, double, double, int,
         * String, byte. A new field must be added to both methods at the same position.
         */
        protected CartInfoBean(Parcel in) {
            shopcarID = in.readInt();
            goodsName = in.readString();
            price = in.readDouble();
            marketPrice = in.readDouble();
            goodsNum = in.readInt();
            picPath = in.readString();
            // selected travels as one byte, 1 for true and 0 for false, since this reader and its
            // writer agree on that encoding.
            selected = in.readByte() != 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild rows and arrays
         * of rows from a Parcel.
         */
        public static final Creator<CartInfoBean> CREATOR = new Creator<CartInfoBean>() {
            @Override
            public CartInfoBean createFromParcel(Parcel in) {
                return new CartInfoBean(in);
            }

            @Override
            public CartInfoBean[] newArray(int size) {
                return new CartInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(shopcarID);
            dest.writeString(goodsName);
            dest.writeDouble(price);
            dest.writeDouble(marketPrice);
            dest.writeInt(goodsNum);
            dest.writeString(picPath);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public int getShopcarID() {
            return shopcarID;
        }

        public void setShopcarID(int shopcarID) {
            this.shopcarID = shopcarID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
