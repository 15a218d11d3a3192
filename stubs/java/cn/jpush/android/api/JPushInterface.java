package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for JPush's JPushInterface, with no push service and no network: calls are only logged.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    /**
     * The callback is never invoked here, while JPush reports the alias result through gotResult.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        Log.d(TAG, "setAlias: " + alias);
    }
}
