/*
 * Opens the ActDialog activity whenever any broadcast arrives; the action and extras of the
 * received intent are ignored.
 */
package cn.evrabex.ccmall.user.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.evrabex.ccmall.home.view.ActDialog;

public class ShowDialogBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent dialogIntent = new Intent(context, ActDialog.class);
        // A receiver's Context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start an
        // activity from it.
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialogIntent);
    }
}
