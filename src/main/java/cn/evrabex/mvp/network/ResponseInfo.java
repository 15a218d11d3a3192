/*
 * Carries one request's outcome to the view: on failure only url and msg are set, while on success
 * msg is null and the parsed VO is attached through setDataVo.
 */
package cn.evrabex.mvp.network;

import cn.evrabex.mvp.model.BaseVo;

/**
 * 一次请求的结果，由Presenter交给View
 */
public class ResponseInfo {
    /**请求时传入的url，不含HOST*/
    private String url;
    private String msg;
    private BaseVo dataVo;

    public ResponseInfo(String url, String msg) {
        this.url = url;
        this.msg = msg;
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
