/*
 * The code sits under data, so a reader calls getData(), checks it for null, then getCode(); the
 * bean checks nothing itself.
 */
package cn.evrabex.ccmall.user.vo;

/**
 * The SMS code sent to the phone. data is null until set.
 */
public class VerificationCodeVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
