/*
 * Carries two invite code strings and a share string as a BaseVo. Plain getters and setters store
 * the values unchanged, nothing ties the two codes together, and each field is null until it is
 * set.
 */
package cn.evrabex.ccmall.home.vo;

import cn.evrabex.mvp.model.BaseVo;

public class InviteCodeInfoVo extends BaseVo {
    private String invitedCode;
    private String invitedCode2;
    private String share;

    public void setShare(String share) {
        this.share = share;
    }

    public String getShare() {
        return share;
    }

    public String getInvitedCode() {
        return invitedCode;
    }

    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }

    public String getInvitedCode2() {
        return invitedCode2;
    }

    public void setInvitedCode2(String invitedCode2) {
        this.invitedCode2 = invitedCode2;
    }
}
