package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for U-Share's UMShareAPI, with no WeChat sign-in: getPlatformInfo answers on the main
 * thread with a user whose "openid" and "unionid" are made new on each call.
 */
public class UMShareAPI {
    /** UMAuthListener里获取用户资料的action值 */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> data = new HashMap<>();
                // Only a random openid and unionid, new on every call; U-Share answers with the
                // platform's own ids and profile fields such as the name.
                data.put("openid", UUID.randomUUID().toString());
                data.put("unionid", UUID.randomUUID().toString());
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** 没有第三方应用返回结果需要处理 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
