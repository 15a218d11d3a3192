/*
 * Profile screen that shows the activity_user_profile layout under the title "个人资料". ButterKnife
 * fills its three view fields, but nothing here writes data into them.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.view.BaseActivity;

public class UserProfileActivity extends BaseActivity {

    @Bind(R.id.user_avatar_iv) ImageView userAvatarIv;
    @Bind(R.id.user_birthday_tv) TextView userBirthdayTv;
    @Bind(R.id.user_nick_name_tv) TextView userNickNameTv;

    @Override
    public int getViewLayout() {
        return R.layout.activity_user_profile;
    }

    @Override protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("个人资料");
    }
}
