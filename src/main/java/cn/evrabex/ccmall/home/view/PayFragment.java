/*
 * Builds a title-less dialog from fragment_pay, puts the extra_content argument into its text view
 * and hands the stored InputCallBack to the PayPwdView inside it. The callback is copied only when
 * the dialog is created, so setPaySuccessCallBack must come before the fragment is shown. The
 * close text dismisses the fragment.
 */
package cn.evrabex.ccmall.home.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.evrabex.ccmall.R;

/**
 * 提现密码输入框：参数 extra_content 为提示内容，输满六位交给 InputCallBack
 */
public class PayFragment extends DialogFragment {

    private PayPwdView.InputCallBack inputCallBack;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_pay);
        // The password box takes the focus, so the number keyboard comes up with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ((TextView) dialog.findViewById(R.id.pay_content_tv)).setText(getArguments().getString("extra_content"));
        ((PayPwdView) dialog.findViewById(R.id.pay_pwd_view)).setInputCallBack(inputCallBack);
        dialog.findViewById(R.id.pay_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }
}
