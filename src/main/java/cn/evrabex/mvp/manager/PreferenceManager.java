/*
 * Static reads and writes on the app's main SharedPreferences, which are fetched from
 * MainApplication on every call rather than kept in a field.
 */
package cn.evrabex.mvp.manager;

import android.content.SharedPreferences;

import cn.evrabex.mvp.MainApplication;

/**
 * 主偏好设置的读写，存放在MainApplication的INFO_PREFERENCE中
 */
public class PreferenceManager {

    private static SharedPreferences preferences() {
        return MainApplication.getMainPreferences();
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getInt right after sees the new value.
        preferences().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
