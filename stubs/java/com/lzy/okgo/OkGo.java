package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): one shared okhttp client, the entry to GET/POST requests.
 * The client keeps okhttp's default ProxySelector, so the JVM proxy properties apply.
 */
public class OkGo {
    private static OkGo sInstance;
    private static Application sContext;

    private OkHttpClient mOkHttpClient = new OkHttpClient();

    public static void init(Application app) {
        sContext = app;
    }

    /**
     * Null before init here; OkGo 2.x throws an IllegalStateException instead.
     */
    public static Context getContext() {
        return sContext;
    }

    public static synchronized OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** 打印每个请求和它的响应码 */
    public OkGo debug(final String tag) {
        // Each call adds one more logging interceptor; OkGo's own debug also logs headers and
        // bodies.
        mOkHttpClient = mOkHttpClient.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                Log.d(tag, request.method() + " " + request.url() + " -> " + response.code());
                return response;
            }
        }).build();
        return this;
    }

    public OkGo setCookieStore(CookieJar cookieStore) {
        mOkHttpClient = mOkHttpClient.newBuilder().cookieJar(cookieStore).build();
        return this;
    }
}
