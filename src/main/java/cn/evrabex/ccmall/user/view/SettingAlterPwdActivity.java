/*
 * Screen for changing the withdrawal password, gated by an SMS verification code. Tapping the code
 * button checks the phone number, requests a code over OkGo, keeps the returned code in the code
 * field and starts a 60-second countdown driven by handler messages. Tapping commit requires the
 * typed code to equal the stored one and the two password fields to match, then sends the
 * double-hashed password through the presenter. showContentView reports the result. onDestroy
 * removes any pending countdown message.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.VerificationCodeVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.MD5Utils;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.utils.ViewUtils;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

public class SettingAlterPwdActivity extends MvpActivity<MvpBasePresenter> {

    /**
     * Seconds left on the resend countdown; handleMessage resets it to 60 on reaching zero, so the
     * next request starts a full countdown.
     */
    private int leftSecond = 60;
    private static final int COUNT_DOWN_MESSAGE = 0x1;


    @Bind(R.id.phone_number_et)
    EditText phoneNumberEt;
    @Bind(R.id.verify_number_et)
    EditText verifyNumberEt;
    @Bind(R.id.get_verify_number)
    TextView getVerifyNumber;
    @Bind(R.id.old_pwd_et)
    EditText oldPwdEt;
    @Bind(R.id.new_pwd_et)
    EditText newPwdEt;
    @Bind(R.id.commit_btn)
    Button commitBtn;

    /**
     * Request parameters for the commit; it is created in loadData, so onViewClicked relies on
     * loadData having run first.
     */
    private ArrayMap<String, Serializable> params;

    /**
     * Code returned by the server; it stays null until a send succeeds, so a commit before that
     * always fails the code comparison.
     */
    private String code;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message stands for one elapsed second. Trace: the first message arrives after
            // 1000 ms and turns 60 into 59, showing "59秒后可用" and scheduling the next message; the
            // sixtieth message brings the value to 0, which restores the button text and
            // re-enables it.
            leftSecond--;
            if (leftSecond == 0){
                leftSecond = 60;
                getVerifyNumber.setText("获取验证码");
                getVerifyNumber.setEnabled(true);
            }else {
                getVerifyNumber.setText(String.format("%d秒后可用",leftSecond));
                sendEmptyMessageDelayed(COUNT_DOWN_MESSAGE,1000);
            }
        }
    };

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // Presenter results are told apart by URL suffix: the captcha endpoint only shows a toast,
        // and any other endpoint counts as a successful password change and closes the screen.
        if (url.endsWith(ApiConfig.API_GET_CAPTCHA)){
            ToastUtil.showShort("短信验证码已发送到您的手机，请查收！");
        }else {
            ToastUtil.showShort("修改提现密码成功！");
            finish();
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        params = new ArrayMap<>();
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_setting_alterpwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("修改提现密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued countdown messages keeps handleMessage from updating the button after
        // the activity is destroyed.
        handler.removeMessages(COUNT_DOWN_MESSAGE);
    }



    @OnClick({R.id.get_verify_number, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_verify_number:
                // The request goes out only when ViewUtils.isValidLength accepts the phone field
                // against a length of 11. The button is disabled first so it cannot be tapped
                // again while the countdown runs.
                if (ViewUtils.isValidLength(phoneNumberEt, 11, "请输入11位手机号")) {
                    getVerifyNumber.setEnabled(false);
                    getVerifyNumber.setText("60秒后可用");

                    // Uri.encode escapes the typed number before it is appended as the phone query
                    // parameter.
                    String url = "http://shop.example/lrds_cms/cms/user/sendPhoneCode.action?phone=" + Uri.encode(phoneNumberEt.getText().toString());
                    OkGo.post(url)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    VerificationCodeVo verificationCodeVo = JSON.parseObject(s, VerificationCodeVo.class);
                                    // A response without data means no code was issued, and code
                                    // keeps whatever value it had before.
                                    if (verificationCodeVo.getData() == null) {
                                        ToastUtil.showLong("验证码发送失败");
                                        return;
                                    }
                                    ToastUtil.showLong("短信验证码已发送到您的手机，请查收！");
                                    code = verificationCodeVo.getData().getCode();
                                }
                            });
                    // The countdown starts as soon as the request is queued, whether or not the
                    // send later succeeds.
                    handler.sendEmptyMessageDelayed(COUNT_DOWN_MESSAGE, 1000);
                }
                break;
            case R.id.commit_btn:
                if (ViewUtils.isValidLength(phoneNumberEt, 11, "请输入11位手机号")) {
                    if (!ViewUtils.isEmpty(verifyNumberEt, "验证码不能为空")) {
                        // Comparing the typed text with equals returns false when code is still
                        // null, which leads to the wrong-code toast.
                        if (verifyNumberEt.getText().toString().equals(code)) {
                            if (!ViewUtils.isEmpty(oldPwdEt, "请输入新提现密码") && !ViewUtils.isEmpty(newPwdEt, "请再次输入新提现密码")) {
                                // The two password fields act as entry and confirmation; the
                                // request is built only when their texts are identical.
                                if (oldPwdEt.getText().toString().equals(newPwdEt.getText().toString())) {
                                    // userId is read from preferences, and 0 is used when none is
                                    // stored.
                                    params.put("userID", PreferenceManager.getInt("userId", 0));
                                    params.put("verifyCode", verifyNumberEt.getText().toString());
                                    params.put("phone", phoneNumberEt.getText().toString());

                                    // The typed password goes through MD5Utils.encode twice, and
                                    // only that result is placed in the request.
                                    String newPassword = MD5Utils.encode(MD5Utils.encode(newPwdEt.getText().toString()));
                                    params.put("userPassword", newPassword);

                                    String url = ApiConfig.API_CHANGE_WITHRAW_PWD;
                                    presenter.postData(url, params);
                                } else {
                                    ToastUtil.showShort("两次输入的密码不相同");
                                }
                            }
                        } else {
                            ToastUtil.showShort("验证码错误!");
                        }
                    }
                }
                break;
        }
    }
}
