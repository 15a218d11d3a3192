/*
 * A result bean read through getters; success reads false until set, so an empty reply looks like
 * a failure.
 */
package cn.evrabex.ccmall.user.vo;

/**
 * Result of a withdrawal to WeChat: when it is expected to arrive. On failure msg holds the server's reason.
 */
public class DepositVo {
    private boolean success;
    private String msg;
    /**
     * Kept as the text the reply carries and never parsed here, so a caller shows it as given.
     */
    private String expectArriveTime;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExpectArriveTime() {
        return expectArriveTime;
    }

    public void setExpectArriveTime(String expectArriveTime) {
        this.expectArriveTime = expectArriveTime;
    }
}
