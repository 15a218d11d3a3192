/*
 * A settings screen with three rows. One click handler, keyed on the view id, opens the profile
 * screen or one of the two withdrawal-password screens.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.view.SettingAlterPwdActivity;
import cn.evrabex.ccmall.user.view.SettingTiXianPwdActivity;
import cn.evrabex.ccmall.user.view.UserProfileActivity;
import cn.evrabex.mvp.view.BaseActivity;

/**
 * 设置界面：个人资料、设置提现密码、修改提现密码
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getViewLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("设置");
        // This activity listens for all three rows, so onClick must tell them apart by id.
        findViewById(R.id.user_profile_layout).setOnClickListener(this);
        findViewById(R.id.setting_withdraw_pwd_layout).setOnClickListener(this);
        findViewById(R.id.alter_withdraw_pwd_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from any other view id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.user_profile_layout:
                startActivity(new Intent(this, UserProfileActivity.class));
                break;
            case R.id.setting_withdraw_pwd_layout:
                // tag 0 opens SettingTiXianPwdActivity in its "设置提现密码" mode.
                Intent intent = new Intent(this, SettingTiXianPwdActivity.class);
                intent.putExtra("tag", 0);
                startActivity(intent);
                break;
            case R.id.alter_withdraw_pwd_layout:
                // No extras are sent here, unlike the set-password row, which passes its tag.
                startActivity(new Intent(this, SettingAlterPwdActivity.class));
                break;
        }
    }
}
