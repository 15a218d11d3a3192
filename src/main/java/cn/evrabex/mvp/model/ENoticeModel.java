/*
 * Holds one mutable string value, read and written through a plain getter and setter.
 */
package cn.evrabex.mvp.model;

public class ENoticeModel {
    private String noticeName1;

    public String getNoticeName1() {
        return noticeName1;
    }

    public void setNoticeName1(String noticeName1) {
        this.noticeName1 = noticeName1;
    }
}
