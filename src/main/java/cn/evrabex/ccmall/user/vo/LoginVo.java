/*
 * Extends BaseVo so the shared presenter can return it to a view; it carries only the id.
 */
package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

/**
 * The logged-in user's id; 0 until set.
 */
public class LoginVo extends BaseVo {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
