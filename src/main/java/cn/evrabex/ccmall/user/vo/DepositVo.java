package cn.evrabex.ccmall.user.vo;

/**
 * Result of a withdrawal to WeChat. On failure msg holds the server's reason.
 */
public class DepositVo {
    private boolean success;
    private String msg;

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
}
