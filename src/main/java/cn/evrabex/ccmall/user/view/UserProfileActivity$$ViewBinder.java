/*
 * Connects the profile layout to UserProfileActivity by finding the avatar, birthday and nickname
 * views and storing them in its fields. No click listeners are set, and unbind sets all three
 * fields back to null.
 */
package cn.evrabex.ccmall.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIv'");
    target.userAvatarIv = finder.castView(view, R.id.user_avatar_iv, "field 'userAvatarIv'");
    view = finder.findRequiredView(source, R.id.user_birthday_tv, "field 'userBirthdayTv'");
    target.userBirthdayTv = finder.castView(view, R.id.user_birthday_tv, "field 'userBirthdayTv'");
    view = finder.findRequiredView(source, R.id.user_nick_name_tv, "field 'userNickNameTv'");
    target.userNickNameTv = finder.castView(view, R.id.user_nick_name_tv, "field 'userNickNameTv'");
  }

  @Override public void unbind(T target) {
    target.userAvatarIv = null;
    target.userBirthdayTv = null;
    target.userNickNameTv = null;
  }
}
