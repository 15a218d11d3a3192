/*
 * A holder for reminder lines, kept as a list of DataBean entries that each carry a msg and a
 * mobile, with plain getters and setters.
 */
package cn.evrabex.ccmall.home.vo;

import java.util.List;

/**
 * Reminder lines; a line's mobile, when not empty, is a number inside its msg.
 */
public class FriendlyReminderVo {

    /**
     * Null until setData is called, so callers must check before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String msg;
        private String mobile;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
