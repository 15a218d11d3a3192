package cn.evrabex.mvp.network;

import cn.evrabex.mvp.model.BaseVo;

/**
 * 一次请求的结果，由Presenter交给View
 */
public class ResponseInfo {
    public static final int SUCCESS = 0;
    /**服务器返回success为false*/
    public static final int FAILURE = 1;
    public static final int JSON_ERROR = 2;
    public static final int NET_ERROR = 3;

    private int state;
    /**请求时传入的url，不含HOST*/
    private String url;
    private String msg;
    private BaseVo dataVo;

    public ResponseInfo(int state, String url, String msg) {
        this.state = state;
        this.url = url;
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getMsg() {
        return msg;
    }

    public BaseVo getDataVo() {
        return dataVo;
    }

    public void setDataVo(BaseVo dataVo) {
        this.dataVo = dataVo;
    }
}
