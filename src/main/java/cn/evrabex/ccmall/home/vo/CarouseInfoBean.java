/*
 * Holds one carousel entry as four plain strings (an ID, a picture name, a picture path and a
 * redirect path), each with a getter and setter that store values unchanged, so any field stays
 * null until it is set.
 */
package cn.evrabex.ccmall.home.vo;

public class CarouseInfoBean {
    private String carouselId;
    private String picName;
    private String picPath;
    private String redirectPath;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getRedirectPath() {
        return redirectPath;
    }

    public void setRedirectPath(String redirectPath) {
        this.redirectPath = redirectPath;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getCarouselId() {
        return carouselId;
    }

    public void setCarouselId(String carouselId) {
        this.carouselId = carouselId;
    }
}
