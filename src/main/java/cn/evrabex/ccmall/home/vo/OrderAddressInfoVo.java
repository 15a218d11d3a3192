/*
 * A BaseVo carrying one address: id, recipient name and phone, province and street address. Each
 * sits behind a getter and setter with no checks.
 */
package cn.evrabex.ccmall.home.vo;

import cn.evrabex.mvp.model.BaseVo;

/**
 * The delivery address offered for a new order. addressID 0 and an empty userName mean there is
 * no saved address.
 */
public class OrderAddressInfoVo extends BaseVo {
    /**
     * Reads 0 when never set, the same value that marks a missing address.
     */
    private int addressID;
    private String userName;
    private String userPhone;
    /**
     * Province and street address are separate fields; joining them for display is left to the
     * code that shows them.
     */
    private String province;
    private String address;

    public int getAddressID() {
        return addressID;
    }

    public void setAddressID(int addressID) {
        this.addressID = addressID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
