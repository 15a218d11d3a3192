/*
 * Runs two password screens chosen by an intent flag. Recovery needs phone, SMS code, ID card
 * number and the new password twice; change needs the old and new passwords for the stored phone.
 * The captcha link requests a code directly with OkGo, keeps the code the server returns and
 * drives a sixty-second Handler countdown. The confirm button validates against that code and the
 * fields, then posts through the presenter, whose reply reaches showContentView.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.VerificationCodeVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.IDCardValidator;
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

public class UpdatePasswordActivity extends MvpActivity<MvpBasePresenter> {
    @Bind(R.id.phone_icon_iv)
    ImageView phoneIconIv;
    @Bind(R.id.user_phone_number_et)
    EditText userPhoneNumberEt; //手机号
    @Bind(R.id.captcha_icon_iv)
    ImageView captchaIconIv;  //验证码icon
    @Bind(R.id.captcha_et)
    EditText captchaEt; //验证码输入框
    @Bind(R.id.get_captcha_tv)
    TextView getCaptchaTv; //获取验证码按钮

    @Bind(R.id.id_no_et)
    EditText idNoEt;

    @Bind(R.id.password_icon_iv)
    ImageView passwordIconIv;
    @Bind(R.id.password_et)
    EditText passwordEt;  //原密码输入框
    @Bind(R.id.confirm_pass_word_tv)
    ImageView confirmPassWordTv;
    @Bind(R.id.again_new_pwd)
    RelativeLayout again_pwd;//确认新密码

    @Bind(R.id.pass_word_et)
    EditText pwd_et;
    @Bind(R.id.confirm_password_et)
    EditText confirmPasswordEt;   //新密码输入框
    @Bind(R.id.confirm_btn)
    Button confirmBtn; //确定按钮
    @Bind(R.id.error_tip_info_tv)
    TextView errorTipInfoTv;
    /**
     * Shared request body filled on each confirm; keys written by an earlier attempt stay in the
     * map.
     */
    ArrayMap<String, Serializable> params = new ArrayMap<>();

    @Bind(R.id.old_pwd_et)
    RelativeLayout oldPwdEt;//原密码
    @Bind(R.id.idcard_rel)
    RelativeLayout idcardRel;//身份证号

    /**
     * Code returned by the send-code request; it is null until one succeeds, which makes every
     * confirm fail the code check.
     */
    private String code;

    IDCardValidator idCardValidator = new IDCardValidator();

    /**
     * Seconds left in the captcha countdown; it is reset to 60 whenever it reaches zero, so the
     * next request starts fresh.
     */
    private int leftSecond = 60;

    private static final int COUNT_DOWN_MESSAGE = 0X0001;
    /**
     * Each message takes one second off. From 60 the link reads 59秒后可用 after the first second, and
     * so on. The sixtieth message brings the count to 0, restores the link text and enables it
     * again instead of rescheduling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            leftSecond--;
            if (leftSecond == 0) {
                leftSecond = 60;
                getCaptchaTv.setText("获取验证码");
                getCaptchaTv.setEnabled(true);
            } else {
                getCaptchaTv.setText(String.format("%d秒后可用", leftSecond));
                sendEmptyMessageDelayed(COUNT_DOWN_MESSAGE, 1000);
            }
        }
    };
    private int forgetPasswordType;

    @Override
    public int getViewLayout() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        // The flag defaults to 1, so only an explicit 0 selects recovery mode; any other value
        // gives the change-password layout.
        forgetPasswordType = intent.getIntExtra("忘记密码", 1);
        if (forgetPasswordType == 0) {
            setTitle("找回密码");
            oldPwdEt.setVisibility(View.GONE);
            idcardRel.setVisibility(View.VISIBLE);
        } else {
            setTitle("修改密码");
            // Change mode is for a logged-in user: the stored phone number is filled in and made
            // non-focusable, and the repeated-password row is hidden.
            String phoneNo = PreferenceManager.getString("phoneNo", "");
            again_pwd.setVisibility(View.GONE);
            userPhoneNumberEt.setText(phoneNo);
            userPhoneNumberEt.setFocusable(false);
            userPhoneNumberEt.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // Responses whose url contains the captcha endpoint only show a toast. Anything else is
        // taken as a completed password update, so the screen closes and asks for a new login.
        if (url.contains(ApiConfig.API_GET_CAPTCHA)) {
            ToastUtil.showShort("短信验证码已发送到您的手机，请查收！");
        } else {
            ToastUtil.showShort("修改成功，请重新登录!");
            finish();
        }
    }


    @OnClick({R.id.confirm_btn, R.id.get_captcha_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                if (!ViewUtils.isValidLength(userPhoneNumberEt, 11, "请输入11位手机号")) {
                    return;
                }
                if (ViewUtils.isEmpty(captchaEt, "验证码不能为空")) {
                    return;
                }
                // Compares the typed code, untrimmed, with the one kept from the send-code
                // response. equals on a null code is false, so confirming before any code arrived
                // reports a wrong code.
                if (!captchaEt.getText().toString().equals(code)) {
                    ToastUtil.showShort("验证码错误!");
                    return;
                }

                if (ViewUtils.isEmpty(confirmPasswordEt, "新密码不能为空")) {
                    return;
                }
                if (forgetPasswordType == 0) {
                    //忘记密码提交需要信息
                    if (ViewUtils.isEmpty(idNoEt, "身份证号不能为空")) {
                        return;
                    }
                    String idcard = idNoEt.getText().toString().trim();
                    if (!idCardValidator.isValidatedAllIdcard(idcard)) {
                        ToastUtil.showShort("不是有效身份证号");
                        return;
                    }

                    // Only recovery mode has the second new-password field, so only here are the
                    // two entries compared, after trimming.
                    if (!confirmPasswordEt.getText().toString().trim().equals(pwd_et.getText().toString().trim())) {
                        ToastUtil.showShort("两次输入密码不一致!");
                        return;
                    }

                    params.put("phone", userPhoneNumberEt.getText().toString().trim());
                    params.put("verifyCode", captchaEt.getText().toString());
                    params.put("idCard", idcard);
                    // The trimmed new password is sent as typed, without MD5Utils; the change
                    // branch below encodes both passwords.
                    params.put("pwd", confirmPasswordEt.getText().toString().trim());
                    presenter.postData(ApiConfig.API_UPDATE_PASSWORD, params, BaseVo.class);

                } else {
                    //修改密码提交需要信息
                    if (ViewUtils.isEmpty(passwordEt, "旧密码不能为空")) {
                        return;
                    }
                    String password = passwordEt.getText().toString();
                    String confirmPassword = confirmPasswordEt.getText().toString();

                    // Here the old password (passwordEt) and the new one (confirmPasswordEt) are
                    // compared, and the request is refused if they are equal.
                    if (password.equals(confirmPassword)) {
                        ToastUtil.showShort("两次输入密码不能一致!");
                        return;
                    }

                    params.put("userID", PreferenceManager.getInt("userId", 0));
                    params.put("phone", userPhoneNumberEt.getText().toString());
                    params.put("verifyCode", captchaEt.getText().toString());
                    params.put("pwd", MD5Utils.encode(passwordEt.getText().toString()));
                    params.put("newPwd", MD5Utils.encode(confirmPasswordEt.getText().toString()));

                    presenter.postData(ApiConfig.API_CHANGE_PASSWORD, params, BaseVo.class);
                }

                break;
            case R.id.get_captcha_tv:
                if (!ViewUtils.isValidLength(userPhoneNumberEt, 11, "请输入11位手机号")) {
                    return;
                }

                // The link is disabled and relabelled before the request is sent, so a second tap
                // cannot start another countdown while this one runs.
                getCaptchaTv.setEnabled(false);
                getCaptchaTv.setText("60秒后可用");

                // The phone number is URL-encoded into the query. Only onSuccess is handled, so a
                // failed request leaves the countdown running with no message.
                OkGo.post("http://shop.example/lrds_cms/cms/user/sendPhoneCode.action?phone=" + Uri.encode(userPhoneNumberEt.getText().toString()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                VerificationCodeVo verificationCodeVo = JSON.parseObject(s, VerificationCodeVo.class);
                                // A reply without data counts as a failed send, and code keeps its
                                // earlier value.
                                if (verificationCodeVo.getData() == null) {
                                    ToastUtil.showShort("验证码发送失败");
                                    return;
                                }
                                ToastUtil.showShort("短信验证码已发送到您的手机，请查收！");
                                code = verificationCodeVo.getData().getCode();
                            }
                        });

                handler.sendEmptyMessageDelayed(COUNT_DOWN_MESSAGE, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are dropped so the handler does not touch the link after the
        // screen is gone.
        handler.removeMessages(COUNT_DOWN_MESSAGE);
        handler = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
