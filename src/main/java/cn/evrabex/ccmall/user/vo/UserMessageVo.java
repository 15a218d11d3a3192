/*
 * A profile bean returned through the BaseVo path; all three fields are strings read as given, so
 * a caller checks each one for null before showing it.
 */
package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

/**
 * The user's profile: name, phone and user code, each null until set.
 */
public class UserMessageVo extends BaseVo {
    private String name;
    private String phone;
    private String userCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
