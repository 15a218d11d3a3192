/*
 * Returns a named folder under the app's cache directory, creating it and any missing parents on
 * first use; an existing folder is reused.
 */
package cn.evrabex.mvp.manager;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录管理
 */
public class CacheManager {

    /**打开应用缓存目录下的dirName目录，不存在时创建*/
    public static File openCache(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
