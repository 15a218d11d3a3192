/*
 * Handles phone-and-password login. It pre-fills the phone number and attempts an automatic login
 * from saved credentials, and a manual login runs only after the form validates. A successful
 * login response arrives in showContentView, which saves the user id, the login flag and the
 * credentials sent in params. On the first login ever it opens AboutMallActivity. On later logins
 * it opens MainActivity, sets the push alias, looks up the user's chat phone number and signs in
 * to the chat client. mEmCallBack creates the chat account when it is missing.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.AboutMallActivity;
import cn.evrabex.ccmall.home.view.MainActivity;
import cn.evrabex.ccmall.home.vo.ReturnPhoneNbVo;
import cn.evrabex.ccmall.user.vo.LoginVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.utils.ViewUtils;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.yanzhenjie.permission.AndPermission;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户登录
 */
public class LoginActivity extends MvpActivity<MvpBasePresenter> {
    @Bind(R.id.phone_icon_iv)
    ImageView       phoneIconIv;
    @Bind(R.id.user_phone_number_et)
    EditText        userPhoneNumberEt;
    @Bind(R.id.phone_info_layout)
    RelativeLayout  phoneInfoLayout;
    @Bind(R.id.password_icon_iv)
    ImageView       passwordIconIv;
    @Bind(R.id.password_et)
    EditText        passwordEt;
    @Bind(R.id.password_info_layout)
    RelativeLayout  passwordInfoLayout;
    @Bind(R.id.captcha_icon_iv)
    ImageView       captchaIconIv;
    @Bind(R.id.captcha_et)
    EditText        captchaEt;
    @Bind(R.id.captcha_info_layout)
    RelativeLayout  captchaInfoLayout;
    @Bind(R.id.error_tip_info_tv)
    TextView        errorTipInfoTv;

    /**
     * One map serves both the automatic and the manual login. showContentView reads "phone" and
     * "pwd" back from it, so the saved credentials are always the ones last sent. It is created
     * only in loadData, and the confirm click writes into it, so loadData must have run first.
     */
    private ArrayMap<String, Serializable> params;
    private boolean isInit = false;

    @Override
    public int getViewLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("登录");
        userPhoneNumberEt.setText(PreferenceManager.getString("userName", ""));
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        params = new ArrayMap<>();
        // "type" is put before the early return, so a manual login sent later still carries it.
        params.put("type", "1");
        String userName = PreferenceManager.getString("userName", "");
        String userPassword = PreferenceManager.getString("userPassword", "");
        // Automatic login needs both saved values. If either is empty, no request is sent and the
        // user must press confirm.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPassword)) {
            return;
        }
        params.put("phone", userName);
        params.put("pwd", userPassword);
        presenter.postData(ApiConfig.API_USER_LOGIN, params, LoginVo.class);
    }

    private String phoneNo;

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // Any url other than the captcha one is treated as a login reply, so dataVo is cast to
        // LoginVo. A new request type routed through the presenter would need its own branch here.
        if (url.equals(ApiConfig.API_GET_CAPTCHA)) {
            ToastUtil.showShort("短信验证码已发送到您的手机，请查收！");
        } else {
            PreferenceManager.putInt("userId", ((LoginVo) dataVo).getId());
            PreferenceManager.putBoolean("isLogined", true);
            PreferenceManager.putString("userName", String.valueOf(params.get("phone")));
            PreferenceManager.putString("userPassword", String.valueOf(params.get("pwd")));
            // userId is read back from preferences right after being stored. The fallback 0
            // applies only if putInt did not take effect.
            final int userId = PreferenceManager.getInt("userId", 0);
            /**
             * 判断手机第一次打开
             */
            SharedPreferences launchPrefs = getSharedPreferences("istwo", MODE_APPEND);
            // The "isTwo" flag starts out false. On the first successful login the else branch
            // opens AboutMallActivity and then sets the flag to true. Every later login therefore
            // takes this branch and opens MainActivity.
            boolean launchedBefore = launchPrefs.getBoolean("isTwo", false);
            if (launchedBefore) {
                startActivity(new Intent(this, MainActivity.class));
                //设置推送别名
                JPushInterface.init(this);
                // The alias is the trimmed phone text from the field, not the saved userName. On
                // automatic login this is the text that initView pre-filled.
                JPushInterface.setAlias(this, userPhoneNumberEt.getText().toString().trim(), null);
                //查询手机号并登录环信
                Map<String, Object> map = new HashMap<>();
                map.put("userID", PreferenceManager.getInt("userId", 0));
                String json = JSON.toJSONString(map);
                // The body is a single "json" form field holding {"userID": id}; for example, id
                // 42 is sent as {"userID":42}. Chat login runs only if the reply contains data,
                // and it uses the returned phone number rather than the login phone.
                OkGo.<String>post("http://mall-api.example/lrds_cms/cms/user/returnPhone.action")
                        .params("json", json)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                ReturnPhoneNbVo returnPhoneNbVo = JSON.parseObject(s, ReturnPhoneNbVo.class);
                                if (returnPhoneNbVo.getData() == null) {
                                    return;
                                }
                                phoneNo = returnPhoneNbVo.getData().getPhoneNo();
                                EMClient.getInstance().login(phoneNo, "CHAT_PASSWORD", mEmCallBack);
                            }
                        });
                // finish() runs right after the request is queued, so onSuccess and mEmCallBack
                // fire after this activity has closed. They rely on the phoneNo field still being
                // held by the callback.
                finish();
            } else {
                // Only the first login copies the user id into the separate "userid" preferences
                // file. Later logins skip this step.
                getSharedPreferences("userid", MODE_APPEND).edit().putInt("id", userId).commit();
                startActivity(new Intent(this, AboutMallActivity.class));
                launchPrefs.edit().putBoolean("isTwo", true).commit();
                finish();
            }
        }
    }

    /**
     * On success it loads all chat groups and conversations into the client. Progress updates are
     * ignored.
     */
    EMCallBack mEmCallBack = new EMCallBack() {

        @Override
        public void onSuccess() {
            // 加载所有群组和会话
            EMClient.getInstance().groupManager().loadAllGroups();
            EMClient.getInstance().chatManager().loadAllConversations();
            Log.d("ttaagg", "成功！");
        }

        @Override
        public void onError(int code, String error) {
            Log.d("ttaagg", "失败！" + code + error);
            // Only code 204 is handled. In that case the account is created with the same phone
            // and password and the login is retried with this same callback, so an error on the
            // retry passes through this switch again. Every other code is only logged.
            switch (code) {
                case 204:
                    // 账号不存在时先注册再登录
                    try {
                        EMClient.getInstance().createAccount(phoneNo, "CHAT_PASSWORD");
                        EMClient.getInstance().login(phoneNo, "CHAT_PASSWORD", mEmCallBack);
                    } catch (HyphenateException e) {
                        Log.d("ttaagg", "HyphenateException！" + code + error);
                    }
            }
        }

        @Override
        public void onProgress(int progress, String status) {

        }
    };

    @OnClick({R.id.confirm_btn, R.id.get_captcha_tv, R.id.forget_password_tv, R.id.registry_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                /**
                 * 登录
                 */
                if (ViewUtils.isEmpty(userPhoneNumberEt, "手机号不能为空")) {
                    errorTipInfoTv.setText("手机号不能为空");
                    break;
                }
                if (!ViewUtils.isValidLength(userPhoneNumberEt, 11, "请输入11位手机号")) {
                    errorTipInfoTv.setText("请输入11位手机号");
                    break;
                }
                if (ViewUtils.isEmpty(passwordEt, "密码不能为空")) {
                    errorTipInfoTv.setText("密码不能为空");
                    break;
                }
                //设置推送别名
                JPushInterface.init(this);
                // The push alias is set before the login request is sent, so it is set even if the
                // server later rejects the credentials.
                JPushInterface.setAlias(this, userPhoneNumberEt.getText().toString().trim(), null);


                //登录服务器
                params.put("phone", userPhoneNumberEt.getText().toString());
                params.put("pwd", passwordEt.getText().toString());
                presenter.postData(ApiConfig.API_USER_LOGIN, params, LoginVo.class);
                break;
            case R.id.get_captcha_tv:
                /**
                 * 获取验证码
                 */
                if (!ViewUtils.isValidLength(userPhoneNumberEt, 11, "请输入11位手机号")) {
                    errorTipInfoTv.setText("请输入11位手机号!");
                    break;
                }
                break;
            case R.id.forget_password_tv:
                // The "忘记密码" extra with value 0 tells UpdatePasswordActivity which mode to open
                // in. That activity reads the value.
                final Intent intent = new Intent(this, UpdatePasswordActivity.class);
                intent.putExtra("忘记密码", 0);
                startActivity(intent);
                break;
            case R.id.registry_tv:
                /**
                 * 注册
                 */
                startActivity(new Intent(this, UserRegistryActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The permission request with code 101 is sent after super.onCreate on every creation of
        // this activity, not only on the first launch.
        super.onCreate(savedInstanceState);
        /**
         * 获取权限
         */
        AndPermission.with(this)
                .requestCode(101)
                .permission("android.permission.ACTION_MANAGE_OVERLAY_PERMISSION",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .send();
    }
}
