/*
 * Runs the registration form. The captcha button sends the typed phone number to request an SMS
 * code and starts a sixty-second countdown on that button. The confirm button checks every field
 * in turn, compares the typed code with the one returned by the captcha request, and posts the
 * collected values through the presenter. Views are filled by ButterKnife in onCreate, params is
 * created in loadData, and the countdown state is shared between handler and leftSecond.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.VerificationCodeVo;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.IDCardValidator;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.utils.ViewUtils;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

public class UserRegistryActivity extends MvpActivity<MvpBasePresenter> {


    @Bind(R.id.phone_icon_iv)
    ImageView phoneIconIv;
    @Bind(R.id.user_phone_number_et)
    EditText userPhoneNumberEt;
    @Bind(R.id.captcha_icon_iv)
    ImageView captchaIconIv;
    @Bind(R.id.captcha_et)
    EditText captchaEt;
    @Bind(R.id.get_captcha_tv)
    TextView getCaptchaTv;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.id_icon_iv)
    ImageView idIconIv;
    @Bind(R.id.id_no_et)
    EditText idNoEt;
    @Bind(R.id.invite_code_icon_iv)
    ImageView inviteCodeIconIv;
    @Bind(R.id.invite_code_et)
    EditText inviteCodeEt;
    @Bind(R.id.password_icon_iv)
    ImageView passwordIconIv;
    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.confirm_pass_word_tv)
    ImageView confirmPassWordTv;
    @Bind(R.id.confirm_password_et)
    EditText confirmPasswordEt;
    @Bind(R.id.error_tip_info_tv)
    TextView errorTipInfoTv;
    @Bind(R.id.deal_tv)
    TextView dealTv;

    /**
     * Tags countdown messages so onDestroy can remove exactly those that are still pending.
     */
    private static final int COUNT_DOWN_MESSAGE = 1;

    @Override
    public int getViewLayout() {
        return R.layout.activity_user_registry;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("注册");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // params must exist before a confirm click, or the puts at submit fail. It is created once
        // and reused, so each submit overwrites the same six keys.
        params = new ArrayMap<>();
    }

    /**
     * Any response whose url does not end with the captcha path is treated as a finished
     * registration, which shows the success toast and closes the screen.
     */
    @Override
    public void showContentView(String url, BaseVo dataVo) {
        if (!url.endsWith(ApiConfig.API_GET_CAPTCHA)) {
            ToastUtil.showShort("恭喜您注册成功！");
            finish();
        }
    }

    IDCardValidator idCardValidator = new IDCardValidator();
    /**
     * Holds the code read from the captcha response. It stays null until a response arrives, and a
     * typed string never equals null, so confirm is refused until then.
     */
    private String code;
    private ArrayMap<String, Serializable> params;

    @OnClick({R.id.confirm_btn, R.id.get_captcha_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The checks run in a fixed order and the first one that fails stops the submit: phone
            // length 11, captcha present, captcha match, name, ID number, invite code, password,
            // confirm password, and finally that the two passwords are equal.
            case R.id.confirm_btn:
                if (ViewUtils.isValidLength(userPhoneNumberEt, 11, "请输入11位手机号") &&
                        !ViewUtils.isEmpty(captchaEt, "验证码不能为空")) {

                    if (!captchaEt.getText().toString().equals(code)) {
                        ToastUtil.showShort("验证码错误!");
                        return;
                    }

                    // The name is read before its emptiness check and is used only after that
                    // check passes. Unlike the ID number, it is sent untrimmed.
                    String name = nameEt.getText().toString();
                    if (!ViewUtils.isEmpty(nameEt, "姓名不可为空!")) {
                        // The ID number is trimmed before validation, and the trimmed value is the
                        // one put into params.
                        String idcard = idNoEt.getText().toString().trim();
                        if (!idCardValidator.isValidatedAllIdcard(idcard)) {
                            ToastUtil.showShort("不是有效身份证号");
                            return;
                        }
                        if (!ViewUtils.isEmpty(inviteCodeEt, "邀请码不能为空") &&
                                !ViewUtils.isEmpty(passwordEt, "密码不能为空") &&
                                !ViewUtils.isEmpty(confirmPasswordEt, "确认密码不能为空")) {

                            String password = passwordEt.getText().toString();
                            String confirmPassword = confirmPasswordEt.getText().toString();

                            if (!password.equals(confirmPassword)) {
                                ToastUtil.showShort("两次输入密码不一致!");
                                return;
                            }

                            // The keys are the request's parameter names. Every value is taken
                            // from the views at submit time, and the password is sent as typed.
                            params.put("phone", userPhoneNumberEt.getText().toString());
                            params.put("name", name);
                            params.put("verifyCode", captchaEt.getText().toString());
                            params.put("idCard", idcard);
                            params.put("invitedCode", inviteCodeEt.getText().toString());
                            params.put("pwd", password);
                            presenter.postData(ApiConfig.API_USER_REGISTRY, params, BaseVo.class);
                        }
                    }
                }
                break;
            case R.id.get_captcha_tv:
                //获取验证码
                if (ViewUtils.isValidLength(userPhoneNumberEt, 11, "请输入11位手机号")) {
                    // The button is disabled and relabeled before the request is sent, so repeated
                    // taps cannot start a second request or a second countdown.
                    getCaptchaTv.setEnabled(false);
                    getCaptchaTv.setText("60秒后可用");
                    // The phone number is URL-encoded into the query string. The request runs
                    // asynchronously, and onSuccess later stores the code on the activity.
                    OkGo.post("http://shop.example/lrds_cms" + "/cms/user/sendPhoneCode.action?phone=" + Uri.encode(userPhoneNumberEt.getText().toString())).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            VerificationCodeVo verificationCodeVo = JSON.
                                    parseObject(s, VerificationCodeVo.class);
                            // A response without data counts as a failed send, and code keeps
                            // whatever value it had before.
                            if (verificationCodeVo.getData() == null) {
                                ToastUtil.showShort("验证码发送失败");
                                return;
                            }
                            ToastUtil.showShort("短信验证码已发送到您的手机，请查收！");
                            UserRegistryActivity.this.code = verificationCodeVo.getData().getCode();
                        }
                    });

                    // The first tick is scheduled one second out whatever the request's outcome,
                    // and each later tick reschedules itself.
                    handler.sendEmptyMessageDelayed(COUNT_DOWN_MESSAGE, 1000);
                }
                break;
        }
    }

    private int leftSecond = 60;
    // Counts down once per second until the captcha button may be used again
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: leftSecond starts at 60, so the first tick shows "59秒后可用". After 60 ticks
            // the value reaches 0, resets to 60 and re-enables the button, so the next countdown
            // starts full.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so no scheduled message touches the captcha view after the
        // screen is destroyed.
        handler.removeMessages(COUNT_DOWN_MESSAGE);
        handler = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the dealTv line below, which would otherwise see a null
        // field. Binding also wires the click handlers for the confirm button and the captcha
        // button.
        ButterKnife.bind(this);
        dealTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserRegistryActivity.this, DealActivity.class));
            }
        });
    }
}
