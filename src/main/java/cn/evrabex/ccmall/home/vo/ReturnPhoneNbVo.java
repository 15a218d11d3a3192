/*
 * Wraps the phone number in a nested data object, so a reader calls getData() and checks it for
 * null before calling getPhoneNo().
 */
package cn.evrabex.ccmall.home.vo;

/**
 * The logged-in user's phone number. data is null until set.
 */
public class ReturnPhoneNbVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
