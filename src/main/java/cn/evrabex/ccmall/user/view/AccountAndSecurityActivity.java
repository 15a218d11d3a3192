/*
 * Shows the signed-in user's name, phone and user code, and when opened with tag 0 lets the user
 * type a name and submit it. loadData posts the stored user ID to the user message API.
 * showContentView then fills the text views when a UserMessageVo arrives, or, once the add-name
 * call succeeds, hides the input and closes the screen. The shared params map carries the user ID
 * into the later name submission, and the update password row opens UpdatePasswordActivity.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.UserMessageVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.view.MvpActivity;

import java.io.Serializable;

public class AccountAndSecurityActivity extends MvpActivity<MvpBasePresenter> {


    @Bind(R.id.user_account_tv)
    TextView userAccountTv;
    @Bind(R.id.user_phone_tv)
    TextView userPhoneTv;
    @Bind(R.id.user_id_no_tv)
    TextView userIdNoTv;
    @Bind(R.id.commit_btn)
    Button commitBtn;
    @Bind(R.id.user_account_et)
    EditText userAccountEt;
    /**
     * One map is reused for both requests, so the userID put in by loadData is still present when
     * click adds the name.
     */
    ArrayMap<String, Serializable> params = new ArrayMap<>();

    private boolean Flag = false;

    @Override
    public int getViewLayout() {
        return R.layout.activity_account_and_security;
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // 数据设置
        if (dataVo instanceof UserMessageVo) {
            UserMessageVo userMessageVo = (UserMessageVo) dataVo;
            String name = userMessageVo.getName();
            String phone = userMessageVo.getPhone();
            String userCode = userMessageVo.getUserCode();
            userIdNoTv.setText(userCode);
            userAccountTv.setText(name);
            userPhoneTv.setText(phone);
        } else if (url.equals(ApiConfig.API_ADD_USERNANME)) {
            ToastUtil.showLong("恭喜您,添加成功~");
            // The views are switched back to read-only mode just before finish closes the screen.
            commitBtn.setVisibility(View.GONE);
            userAccountEt.setVisibility(View.GONE);
            userAccountTv.setVisibility(View.VISIBLE);
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("账户与安全");
        // A missing extra falls back to 6, so only an explicit tag of 0 shows the name input and
        // submit button; any other value keeps the read-only name text.
        int tag = intent.getIntExtra("tag", 6);
        if (tag == 0) {
            commitBtn.setVisibility(View.VISIBLE);
            userAccountEt.setVisibility(View.VISIBLE);
            userAccountTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.update_password_layout)
    public void onViewClicked() {
        startActivity(new Intent(this, UpdatePasswordActivity.class));
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // With no stored userId the request goes out with userID 0.
        params.put("userID", PreferenceManager.getInt("userId", 0));
        presenter.postData(ApiConfig.API_USER_MESSAGE, params, UserMessageVo.class);
    }

    @OnClick(R.id.commit_btn)
    public void click(View view) {
        // An empty input shows a toast and sends nothing; TextUtils.isEmpty checks only for zero
        // length, so text made of spaces is still submitted.
        if (TextUtils.isEmpty(userAccountEt.getText().toString())) {
            ToastUtil.showLong("姓名不能为空~");
        } else {
            params.put("name", userAccountEt.getText().toString());
            presenter.postData(ApiConfig.API_ADD_USERNANME, params);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields and attaches the @OnClick methods for this
        // activity's views.
        ButterKnife.bind(this);
    }


}
