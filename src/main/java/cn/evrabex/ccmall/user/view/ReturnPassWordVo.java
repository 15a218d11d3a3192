/*
 * Unlike the other result beans, the flag is read with getSuccess() rather than isSuccess(), so
 * code written against their accessor will not compile against this class.
 */
package cn.evrabex.ccmall.user.view;

/**
 * Whether a withdrawal password is set (returnPassword) or a withdrawal may start
 * (clickDepositNew). On failure msg holds the server's reason.
 */
public class ReturnPassWordVo {
    private boolean success;
    private String msg;

    public boolean getSuccess() {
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
