/*
 * Form for registering a WeChat or Alipay withdrawal account. The intent's type sets the labels,
 * and loadData seeds a shared parameter map with the user id and the stored phone. The code button
 * posts a verification request and runs a 60 second countdown through a Handler that re-posts
 * itself each second. Submit checks the inputs and posts the account details. Only that reply
 * opens WithDrawApplyActivity with the returned WeChat account.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.AddAccountInfoVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.IDCardValidator;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.view.MvpActivity;

import java.io.Serializable;

public class AddWithDrawAccountActivity extends MvpActivity<MvpBasePresenter> {

    @Bind(R.id.tips_tv)
    TextView tipsTv;
    @Bind(R.id.account_label)
    TextView accountLabelTv;
    @Bind(R.id.account_info_et)
    EditText accountInfoEt;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.id_no_et)
    EditText idNoEt;
    @Bind(R.id.captcha_code_et)
    EditText captchaCodeEt;
    @Bind(R.id.get_captcha_code)
    TextView getCaptchaCode;
    private int type;

    private static final int COUNT_DOWN_MESSAGE = 1;

    /**
     * Seconds left on the countdown. It is reset to 60 when it reaches zero, so the next request
     * starts a full count.
     */
    private int leftSecond = 60;

    IDCardValidator idCardValidator = new IDCardValidator();

    ArrayMap<String,Serializable> params = new ArrayMap<>();

    /**
     * Each message takes one second off and schedules the next. The first message shows "59秒后可用",
     * and the sixtieth reaches 0, restores the label and re-enables the button without
     * rescheduling.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            leftSecond--;
            if (leftSecond == 0){
                leftSecond = 60;
                getCaptchaCode.setText("获取验证码");
                getCaptchaCode.setEnabled(true);
                return;
            }
            getCaptchaCode.setText(String.format("%d秒后可用",leftSecond));
            sendEmptyMessageDelayed(COUNT_DOWN_MESSAGE,1000);
        }
    };

    @Override
    public int getViewLayout() {
        return R.layout.activity_add_with_draw_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        // A missing extra means WeChat. A value matching neither type leaves the labels and title
        // from the layout.
        type = intent.getIntExtra("type", WithDrawApplyActivity.TYPE_WE_CHAT);
        if (type == WithDrawApplyActivity.TYPE_WE_CHAT) {
            setTitle("微信账户");
            tipsTv.setText("请如实填写您的微信信息，以确保您的财产安全到户");
            accountLabelTv.setText("微信账户");
        } else if (type == WithDrawApplyActivity.TYPE_ALI_PAY) {
            tipsTv.setText("请如实填写您的支付宝信息，以确保您的财产安全到户");
            setTitle("支付宝账户");
            accountLabelTv.setText("支付宝账户");
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // "phone" is filled from the "userName" preference, defaulting to "".
        params.put("userID", PreferenceManager.getInt("userId",0));
        params.put("phone", PreferenceManager.getString("userName",""));
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // The code request's reply carries no account; only the submit's reply leads on.
        if (url.endsWith(ApiConfig.API_GET_CAPTCHA)) {
            return;
        }
        // The cast holds because the submit is posted with AddAccountInfoVo as its result class.
        AddAccountInfoVo accountInfoVo = (AddAccountInfoVo) dataVo;
        Intent intent = new Intent(this, WithDrawApplyActivity.class);
        intent.putExtra("weixinAccount",accountInfoVo.getWeixinAccount());
        // With these flags, an existing WithDrawApplyActivity in the task is brought back with the
        // activities above it cleared, instead of a new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.submit_confirm_btn, R.id.get_captcha_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_confirm_btn:
                String accountInfo = accountInfoEt.getText().toString().trim();
                if (TextUtils.isEmpty(accountInfo)){
                    if (type == WithDrawApplyActivity.TYPE_WE_CHAT){
                        ToastUtil.showShort("微信号不能为空!");
                    }else {
                        ToastUtil.showShort("支付宝帐号不能为空!");
                    }
                    return;
                }
                String name = nameEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showShort("姓名不能为空!");
                    return;
                }
                String idcard = idNoEt.getText().toString().trim();
                // A non-empty ID number must also pass the validator before anything is sent.
                if (!idCardValidator.isValidatedAllIdcard(idcard)){
                    ToastUtil.showShort("不是有效身份证号");
                    return;
                }
                // The entered account goes under both weixinAccount and alipayAccount whatever the
                // type, and accountType carries the type.
                params.put("accountType", type);
                params.put("weixinAccount",accountInfo);
                params.put("alipayAccount", accountInfo);
                params.put("name", name);
                params.put("idCard", idcard);
                // The verification code is sent as typed, with no local check.
                params.put("verifyCode",captchaCodeEt.getText().toString());

                presenter.postData(ApiConfig.API_USER_ADD_ACCOUNT_INFO, params, AddAccountInfoVo.class);
                break;
            case R.id.get_captcha_code:
               //获取验证码
                getCaptchaCode.setEnabled(false);
                getCaptchaCode.setText("60秒后可用");
                // The code request sends the same shared map, so after a submit attempt it also
                // carries the fields put there.
                presenter.postData(ApiConfig.API_GET_CAPTCHA,params, BaseVo.class);
                handler.sendEmptyMessageDelayed(COUNT_DOWN_MESSAGE,1000);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the countdown from touching the views after destroy.
        handler.removeMessages(COUNT_DOWN_MESSAGE);
        handler = null;
    }
}
