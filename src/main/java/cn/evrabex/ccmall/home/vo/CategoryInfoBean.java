/*
 * A plain holder for one category, with a getter and setter for its id, name, type and picture
 * path and no checks on any of them.
 */
package cn.evrabex.ccmall.home.vo;

/**
 * One goods category. categoryType 1 marks a package category; the ints read 0 and the strings
 * null until set.
 */
public class CategoryInfoBean {
    private int categoryID;
    private String categoryName;
    private int categoryType;
    /**
     * Stored exactly as given; no base address is joined to it here.
     */
    private String picPath;

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
