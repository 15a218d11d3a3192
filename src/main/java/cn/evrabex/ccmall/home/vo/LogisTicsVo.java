/*
 * Holds the tracking reply for one order as plain fields with getters and setters. Its trace
 * entries are DataBean objects, each a pair of text and time.
 */
package cn.evrabex.ccmall.home.vo;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

/**
 * Tracking of one order: waybill number, courier, state ("1" collected, "2" problem, "3" signed
 * for) and the trace entries, newest first.
 */
public class LogisTicsVo extends BaseVo {
    private String nu;
    private String postName;
    /**
     * Kept as a string, so tests against the codes must compare text, for example
     * "3".equals(state).
     */
    private String state;
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * context : 已签收
         * ftime : 2017-11-03 10:00:00
         */

        private String context;
        /**
         * The time stays as text in the form of the sample above; no date parsing happens here.
         */
        private String ftime;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }
    }
}
