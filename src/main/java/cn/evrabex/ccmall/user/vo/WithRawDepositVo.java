package cn.evrabex.ccmall.user.vo;

/**
 * Result of checking the withdrawal password or of deleting an account. On failure msg holds the
 * server's reason.
 */
public class WithRawDepositVo {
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
