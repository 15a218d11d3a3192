package com.xdandroid.xdupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Stand-in for XDUpdate's XdUpdateAgent: when the offered versionCode is newer than the installed
 * one it shows the update dialog; "download" hands the APK url to the system (ACTION_VIEW).
 * There is no download service here, so the install, downloading and icon settings are accepted
 * but not used, and the dialog shows on any network.
 */
public class XdUpdateAgent {
    private XdUpdateBean updateBean;
    private String downloadText;
    private String laterText;
    private String hintText;

    public void update(final Activity activity) {
        int installedCode;
        try {
            installedCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (updateBean.versionCode <= installedCode) {
            return;
        }
        String size = "(" + updateBean.size / (1024 * 1024) + "M)";
        new AlertDialog.Builder(activity)
                .setTitle(updateBean.versionName + " " + hintText)
                .setMessage(updateBean.note)
                .setNegativeButton(laterText, null)
                .setPositiveButton(downloadText + size, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateBean.url)));
                    }
                })
                .show();
    }

    public static class Builder {
        private final XdUpdateAgent agent = new XdUpdateAgent();

        public Builder setUpdateBean(XdUpdateBean updateBean) {
            agent.updateBean = updateBean;
            return this;
        }

        public Builder setShowDialogIfWifi(boolean showDialogIfWifi) {
            return this;
        }

        public Builder setDownloadText(String downloadText) {
            agent.downloadText = downloadText;
            return this;
        }

        public Builder setInstallText(String installText) {
            return this;
        }

        public Builder setLaterText(String laterText) {
            agent.laterText = laterText;
            return this;
        }

        public Builder setHintText(String hintText) {
            agent.hintText = hintText;
            return this;
        }

        public Builder setDownloadingText(String downloadingText) {
            return this;
        }

        public Builder setIconResId(int iconResId) {
            return this;
        }

        public XdUpdateAgent build() {
            return agent;
        }
    }
}
