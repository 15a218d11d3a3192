package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x AbsCallback: every method runs on the main thread except convertSuccess.
 * onSuccess is called only for a 2xx response.
 */
public abstract class AbsCallback<T> {

    /** 在子线程中把响应转换成结果 */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
