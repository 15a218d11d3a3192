/*
 * Describes the newest version in flat fields read through getters; only versionCode is a number
 * and can be compared as one, while versionNum is kept as text.
 */
package cn.evrabex.ccmall.home.vo;

/**
 * The newest app version. content separates its lines with "；".
 */
public class UpdateVo {
    private int versionCode;
    private String versionNum;
    /**
     * To show one entry per line, split on the full-width separator; a plain ASCII semicolon will
     * not match it.
     */
    private String content;
    private String url;
    /**
     * Kept as the text given, so any comparison with a computed digest must use the same letter
     * case.
     */
    private String md5;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
