/*
 * Receives broadcasts registered for it and ignores them; onReceive does nothing.
 */
package cn.evrabex.ccmall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JpushRegistRation extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
