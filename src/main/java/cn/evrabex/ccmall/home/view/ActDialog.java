/*
 * Runs as a bare Activity that shows only a modal notice that the account was signed in on another
 * device. Pressing confirm starts LoginActivity in a cleared task, empties the stored password,
 * resets the push alias through JPush and dismisses the dialog. The cancel button is hidden and
 * outside touches do not close the dialog, so confirm is the one button offered.
 */
package cn.evrabex.ccmall.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.view.LoginActivity;
import cn.evrabex.mvp.manager.PreferenceManager;

import com.afollestad.materialdialogs.MaterialDialog;

public class ActDialog extends Activity {
    /**
     * Built on the first showAlerDialog call and read again by the confirm listener so it can
     * dismiss itself.
     */
    private MaterialDialog dialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built and shown straight from onCreate; the activity sets no content view
        // of its own.
        showAlerDialog();

    }

    private void showAlerDialog() {

        // dialog is null only on first use, so each instance builds and shows the dialog once.
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.common_confirm_dialog, false)
                    .build();
            TextView title = (TextView) dialog.findViewById(R.id.title_tv);
            //标题可见
            title.setVisibility(View.VISIBLE);
            TextView tips = (TextView) dialog.findViewById(R.id.tips_tv);
            tips.setText("你的账号在其它设备上登录啦！如果非本人操作，为保障账户安全，建议立即修改登录密码！");
            TextView confirm = (TextView) dialog.findViewById(R.id.confirm_tv);
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel_tv);
            cancel.setVisibility(View.GONE);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK clears the task LoginActivity starts in,
                    // so screens from the signed-out session are not left behind it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    //点击确定退出，清空密码并取消别名
                    PreferenceManager.putString("userPassword", "");
                    JPushInterface.setAlias(getApplicationContext(), "", null);
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }
}
