/*
 * Turns each connectivity broadcast into a NetworkStateEvent posted on the default EventBus. The
 * event carries true when an active network is connected and false otherwise.
 */
package cn.evrabex.mvp.reveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状况接受类
 */

public class NetworkStateChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectMgr =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();

        // A null active network means none is available. The null check comes first so that
        // isConnected is never called on null.
        if (networkInfo != null && networkInfo.isConnected()) {
            EventBus.getDefault().post(new NetworkStateEvent(true));
        } else {
            EventBus.getDefault().post(new NetworkStateEvent(false));
        }
    }
}
