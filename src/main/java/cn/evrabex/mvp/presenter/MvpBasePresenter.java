/*
 * Sends GET or POST requests through OkGo and turns each reply into a BaseVo for the attached
 * MvpView. A request goes through send, which copies params and signals loading, then the
 * StringCallback from newCallback, then parse, which ends in onSuccess or onError. Both of these
 * stop loading and forward to the view only while one is attached. The view field is the only
 * shared state; attachView sets it and detachView clears it.
 */
package cn.evrabex.mvp.presenter;

import android.support.v4.util.ArrayMap;

import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.network.ResponseInfo;
import cn.evrabex.mvp.view.MvpView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.io.Serializable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 通用Presenter：通过OkGo发请求，把返回的json解析成VO交给View
 * 参数在调用时即被读出，之后调用者可以修改或复用params
 */
public class MvpBasePresenter implements Presenter<MvpView>, Callback {

    private MvpView view;

    @Override
    public void attachView(MvpView view) {
        this.view = view;
    }

    /**解除关联后到达的结果被丢弃，请求本身不取消*/
    @Override
    public void detachView() {
        view = null;
    }

    public void getData(String url, ArrayMap<String, Serializable> params, Class<? extends BaseVo> voClass) {
        // The url is made absolute for the request, but the original string is kept for the
        // ResponseInfo, so the view can tell requests apart by what it passed.
        send(OkGo.get(toFullUrl(url)), url, params, voClass);
    }

    public void postData(String url, ArrayMap<String, Serializable> params, Class<? extends BaseVo> voClass) {
        send(OkGo.post(toFullUrl(url)), url, params, voClass);
    }

    /**不关心返回内容时按BaseVo解析*/
    public void postData(String url, ArrayMap<String, Serializable> params) {
        postData(url, params, BaseVo.class);
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        if (view != null) {
            view.onStopLoading();
            view.onError(responseInfo);
        }
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        if (view != null) {
            view.onStopLoading();
            view.beforeSuccess();
            view.showContentView(responseInfo.getUrl(), responseInfo.getDataVo());
        }
    }

    private void send(BaseRequest request, String url, ArrayMap<String, Serializable> params, Class<? extends BaseVo> voClass) {
        // Each value is sent as its String.valueOf text, so an Integer 3 becomes "3".
        for (Map.Entry<String, Serializable> entry : params.entrySet()) {
            // 值为null的参数不发送
            if (entry.getValue() != null) {
                request.params(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (view != null) {
            view.onLoading();
        }
        request.execute(newCallback(url, voClass));
    }

    /**相对路径加上HOST，完整地址原样使用*/
    private static String toFullUrl(String url) {
        // Any url starting with "http", https included, is left alone; "/user/info" becomes
        // ApiConfig.HOST + "/user/info".
        return url.startsWith("http") ? url : ApiConfig.HOST + url;
    }

    private StringCallback newCallback(final String url, final Class<? extends BaseVo> voClass) {
        return new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                parse(url, s, voClass);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                MvpBasePresenter.this.onError(new ResponseInfo(url, "网络请求失败"));
            }
        };
    }

    /**
     * 返回格式 {"success": true|false, "msg": "...", "data": ...}
     * data为数组且VO给出元素类型时交给setDataList；data为对象时其字段并入外层再解析
     */
    private void parse(String url, String json, Class<? extends BaseVo> voClass) {
        BaseVo vo;
        try {
            JSONObject root = JSON.parseObject(json);
            // A missing success key counts as success; only an explicit false becomes an error,
            // with msg or a default text.
            if (root.containsKey("success") && !root.getBooleanValue("success")) {
                String msg = root.getString("msg");
                onError(new ResponseInfo(url, msg == null ? "请求失败" : msg));
                return;
            }
            Object data = root.get("data");
            // An instance is made first only to ask for elementType; the object branches replace
            // it.
            vo = voClass.newInstance();
            if (data instanceof JSONArray && vo.elementType() != null) {
                vo.setDataList(JSON.parseArray(((JSONArray) data).toJSONString(), vo.elementType()));
            } else if (data instanceof JSONObject) {
                // The fields of a data object are copied to the top level, overwriting keys with
                // the same name, so {"success":true,"data":{"name":"a"}} fills a VO field name
                // with "a".
                root.putAll((JSONObject) data);
                vo = root.toJavaObject(voClass);
            } else {
                vo = root.toJavaObject(voClass);
            }
        } catch (Exception e) {
            // Any exception from parsing, converting or creating the VO is reported as a parse
            // failure.
            onError(new ResponseInfo(url, "数据解析失败"));
            return;
        }
        // Success is delivered outside the try, so an exception thrown by the view is not reported
        // as a parse failure.
        ResponseInfo info = new ResponseInfo(url, null);
        info.setDataVo(vo);
        onSuccess(info);
    }
}
