/*
 * Screen for setting or changing the withdrawal password. The intent extra tag chooses the mode: 0
 * sets a new password and 1 changes it. The phone number comes from preferences and cannot be
 * edited. The code button fetches an SMS code into the code field and starts a 60-second countdown
 * through handler messages. Commit validates the fields, compares the typed code with the stored
 * one, and posts the double-hashed password to the endpoint for the mode. On success
 * showContentView opens WithDrawApplyActivity and closes this screen.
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

public class SettingTiXianPwdActivity extends MvpActivity<MvpBasePresenter> {

    /**
     * Mode read in initView; 0 selects the set-password endpoint and messages, and any other value
     * selects the change endpoint.
     */
    private int tag;

    private int leftSecond = 60;

    private static final int COUNT_DOWN_MESSAGE = 0x1;

    @Bind(R.id.phone_number_et)
    EditText phoneNumber;
    @Bind(R.id.verify_number_et)
    EditText verifyNumber;
    @Bind(R.id.setting_pwd_et)
    EditText settingPwd;
    @Bind(R.id.confirm_pwd_et)
    EditText confirmPwd;
    @Bind(R.id.get_verify_number)
    TextView getVerifyNumber;
    @Bind(R.id.title_tv)
    TextView title;


    private ArrayMap<String, Serializable> params;
    /**
     * Server-issued code, null until a send succeeds; commit compares the typed code against it.
     */
    private String code;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // One message per second. Trace: the first message turns 60 into 59, shows "59秒后可用"
            // and reschedules itself; the sixtieth message brings the value to 0, which restores
            // the label, re-enables the button and resets the counter to 60.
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
        // Results are routed by URL suffix. Any endpoint other than the captcha one is treated as
        // a successful save.
        if (url.endsWith(ApiConfig.API_GET_CAPTCHA)){
            ToastUtil.showShort("短信验证码已发送到您的手机，请查收！");
        }else {
            // The toast wording follows tag. The screen then moves on to WithDrawApplyActivity and
            // finishes, so Back does not return here.
            ToastUtil.showShort(tag == 0 ? "设置提现密码成功！" : "修改提现密码成功！");
            startActivity(new Intent(this, WithDrawApplyActivity.class));
            finish();
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        params = new ArrayMap<>();

        // The number stored under phoneNo fills the field. If nothing is stored, the field stays
        // empty and the 11-character check blocks both buttons.
        String phone = PreferenceManager.getString("phoneNo","");
        phoneNumber.setText(phone);
        // Making the field unfocusable in both modes stops the user from editing it, so codes
        // always go to the stored number.
        phoneNumber.setFocusable(false);//不可编辑
        phoneNumber.setFocusableInTouchMode(false);//不可编辑
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_setting_tixianpwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        // tag defaults to 0 when the extra is absent. A value other than 0 or 1 leaves the screen
        // title and the title text unset, while commit still uses the change endpoint.
        tag = intent.getIntExtra("tag", 0);
        if (tag == 0) {
            setTitle("设置提现密码");
            title.setText("请谨慎填写您的提现密码信息,以确保您的财产安全到户");
        } else if (tag == 1) {
            setTitle("修改提现密码");
            title.setText("请谨慎填写您的修改密码信息,以确保您的财产安全到户");
        }
    }
    @OnClick({R.id.commit_btn, R.id.get_verify_number})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // The checks run in order, and the first one that fails shows its own message and
                // stops the commit.
                if (ViewUtils.isValidLength(phoneNumber, 11, "请输入11位手机号")) {
                    if (!ViewUtils.isEmpty(verifyNumber, "验证码不能为空")) {
                        if (!ViewUtils.isEmpty(settingPwd, "请设置提现密码")) {
                            if (!ViewUtils.isEmpty(confirmPwd, "确认提现密码不可为空")) {
                                // When code is still null, equals returns false and the wrong-code
                                // toast is shown.
                                if (verifyNumber.getText().toString().equals(code)){
                                    final String settingpwd = settingPwd.getText().toString();
                                    String confirmpwd = confirmPwd.getText().toString();
                                    if (settingpwd.equals(confirmpwd)){
                                        // The password is passed through MD5Utils.encode twice
                                        // before it is placed in the request.
                                        String encodedPwd = MD5Utils.encode(MD5Utils.encode(settingpwd));
                                        params.put("userID", PreferenceManager.getInt("userId", 0));
                                        params.put("phone", phoneNumber.getText().toString());
                                        params.put("verifyCode", verifyNumber.getText().toString());
                                        params.put("userPassword", encodedPwd);
                                        // tag 0 posts to API_SETTINGPWD; every other tag posts the
                                        // same parameters to API_CHANGE_WITHRAW_PWD.
                                        if (tag == 0){
                                            String url = ApiConfig.API_SETTINGPWD;
                                            presenter.postData(url, params);
                                        }else {
                                            String url = ApiConfig.API_CHANGE_WITHRAW_PWD;
                                            presenter.postData(url, params);
                                        }
                                    }else {
                                        ToastUtil.showLong("两次输入的提现密码不相同!");
                                    }
                                }else {
                                    ToastUtil.showLong("验证码错误!");
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.get_verify_number:
                if (ViewUtils.isValidLength(phoneNumber, 11, "请输入11位手机号")) {
                    String phoneNo = phoneNumber.getText().toString();
                    // Uri.encode escapes the number before it becomes the phone query parameter.
                    String url = "http://shop.example/lrds_cms/cms/user/sendPhoneCode.action?phone="+Uri.encode(phoneNo);
                    OkGo.post(url)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    VerificationCodeVo verificationCodeVo = JSON.parseObject(s, VerificationCodeVo.class);
                                    if (verificationCodeVo.getData() == null) {
                                        ToastUtil.showLong("验证码发送失败");
                                        return;
                                    }
                                    ToastUtil.showLong("短信验证码已发送到您的手机，请查收！");
                                    code = verificationCodeVo.getData().getCode();
                                }
                            });
                    // The button is disabled and the countdown starts right after the request is
                    // queued, whatever the outcome of the send.
                    getVerifyNumber.setEnabled(false);
                    getVerifyNumber.setText("60秒后可用");
                    handler.sendEmptyMessageDelayed(COUNT_DOWN_MESSAGE,1000);
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are removed before the handler reference is dropped, so no
        // scheduled tick runs against the destroyed views.
        handler.removeMessages(COUNT_DOWN_MESSAGE);
        handler = null;
    }
}
