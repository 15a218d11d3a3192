/*
 * Sets up process-wide services when the app process starts and exposes shared handles to them.
 * Loading the class installs the EventBus index and captures the main thread, its ID and a
 * Handler. Construction registers the sharing platform keys, and attachBaseContext installs
 * MultiDex. onCreate publishes the instance, then sets up the EMClient (only in the main process),
 * the cache, crash reporting, the main preferences and the OkGo HTTP client. Static getters hand
 * out the instance, the preferences and the main-thread handles, and a connection listener reacts
 * to the account being signed in on another device.
 */
package cn.evrabex.mvp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.evrabex.mvp.manager.CacheManager;
import cn.evrabex.mvp.manager.PreferenceManager;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.renmenex.eventbus.MyEventBusIndex;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.List;

/**
 * 主程序Application，主要用于获取context,线程,handle
 */
public class MainApplication extends Application {
    /**所有公共信息的偏好Key*/
    public static final String MAIN_PREFERENCE = "INFO_PREFERENCE";
    /**
     * Key names for entries in the MAIN_PREFERENCE file; nothing in this class reads or writes
     * them.
     */
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String USER_UN_MESSAGE = "USER_UN_MESSAGE";
    /**最后活跃时间*/
    public static final String LAST_ACTIVE_TIME = "LAST_ACTIVE_TIME";

    /**
     * 15 × 60 × 1000 = 900000 milliseconds, that is fifteen minutes.
     */
    public static final long SESSION_VALID_PERIOD = 15*60*1000;

    /**
     * Set at the start of onCreate and null before that, so getInstance and getMainPreferences
     * return nothing useful if called earlier, for example from attachBaseContext.
     */
    public static MainApplication instance;

    /**
     * Initialised when the class loads, which the framework does on the main thread while creating
     * the Application. The no-argument Handler therefore binds to the main Looper, and the thread
     * ID and Thread below are the main thread's.
     */
    private static Handler mMainThreadHandler = new Handler();
    private static int mMainThreadId = Process.myTid();
    private static Thread mMainThread = Thread.currentThread();

    private boolean isLogin;
    public SharedPreferences mainPreferences;
    private boolean isInit = false;

    /**安装EventBus订阅索引，每个进程一次*/
    static {
        // Runs once when the class loads, before any instance code here, so the bus built with the
        // generated subscriber index becomes the default one.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
    }

    /**初始化第三方分享*/
    {
        // Instance initialiser: runs during construction, before attachBaseContext and onCreate,
        // so these keys are registered before UMShareAPI.get is called.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UMShareAPI.get(this);
        // Must be set before initEm and CacheManager.openCache, which read the instance through
        // this field or getInstance.
        instance = this;
        //环信初始化
        initEm();

        //缓存初始化
        CacheManager.openCache(MainApplication.getInstance(), "data");

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        //主进行的SharedPreferences
        mainPreferences = getSharedPreferences(MAIN_PREFERENCE, Context.MODE_PRIVATE);

        // OkGo.init must come before getInstance is configured. Any exception from the debug or
        // cookie-store setup is only printed, and startup continues.
        OkGo.init(this);
        try {
            OkGo.getInstance().debug("OkHttpUtils")//是否打开调试
                    .setCookieStore(new PersistentCookieStore());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**初始化环信*/
    private void initEm() {
        // Maps this process's pid to its name; getAppName returns null when no running process
        // matches, which also leads to the early return below.
        int pid = Process.myPid();
        String processAppName = getAppName(pid);
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回

        if (processAppName == null || !processAppName.equalsIgnoreCase(instance.getPackageName())) {
            // 则此application::onCreate 是被service 调用的，直接返回
            return;
        }

        //初始化
        EMOptions options = new EMOptions();
        //自动登录
        options.setAutoLogin(true);
        // 好友邀请需要验证
        options.setAcceptInvitationAlways(false);
        // The client must be initialised before the listener is added; both calls go to the same
        // singleton.
        EMClient.getInstance().init(instance, options);

        EMClient.getInstance().addConnectionListener(new MyConnectionListener());
    }

    public static Thread getMainThread() {
        return mMainThread;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    // Not getMainThreadHandler(): that name is an instance method of ContextWrapper in the platform.
    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    public static MainApplication getInstance(){
        return instance;
    }
    /**返回主要的SharedPreferences*/
    public static SharedPreferences getMainPreferences(){
        return getInstance().mainPreferences;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install needs the base context that super.attachBaseContext sets, and it must
        // run before classes from secondary dex files load, which onCreate would be too late for.
        super.attachBaseContext(base);
        //multidex分包方法 必须最先初始化
        MultiDex.install(this);
    }

    /**
     * Scans the running app processes and returns the name of the one whose pid matches, or null
     * if none does.
     */
    private String getAppName(int pid) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processInfos.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            try {
                if (info.pid == pid) {
                    return info.processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }


    /**
     * Inner, non-static class so it can call sendBroadcast on this Application.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
            Log.i("ttaagg","MyConnectionListener："+"onConnected");
        }
        @Override
        public void onDisconnected(final int error) {
            Log.i("ttaagg","MyConnectionListener："+"onDisconnected："+error);
            // Posting to the main-thread handler runs the preference write and the broadcast on
            // the main thread, whichever thread delivered the callback.
            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only code 206 is acted on; every other disconnect code is just logged above.
                    if (error == 206) {
                        // 帐号在其他设备登录
                        Log.i("ttaagg","MyConnectionListener："+"其他设备登陆");
                        // Marks the user as logged out, then sends an app-wide broadcast with
                        // action "showDialog" for whichever receiver registered that action.
                        PreferenceManager.putBoolean("isLogined",false);
                        Intent intent = new Intent();
                        intent.setAction("showDialog");
                        sendBroadcast(intent);
                    }
                }
            });
        }
    }




}
