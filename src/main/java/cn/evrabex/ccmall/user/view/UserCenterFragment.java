/*
 * Shows the user center menu. It loads no data, since initView, loadData and showContentView are
 * empty, so it only reacts to taps. onViewClicked maps each tapped view id to the screen it opens,
 * and gives the order list a starting tab through a "position" extra. For customer service it
 * first checks the local time and only opens the dialer between 09:00 and 21:00.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.AboutMallActivity;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpFragment;

import com.bigkoo.alertview.AlertView;

import java.util.Calendar;

public class UserCenterFragment extends MvpFragment<MvpBasePresenter> {

    @Bind(R.id.user_avatar_iv) ImageView userAvatarIv;
    @Bind(R.id.user_name_tv) TextView userNameTv;
    @Bind(R.id.user_role_tv) TextView userRoleTv;

    public UserCenterFragment() {

    }

    /**
     * Factory with no arguments; the fragment needs no bundle.
     */
    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_user_center;
    }

    @Override protected void initView(Bundle savedInstanceState) {

    }

    @Override protected void loadData(Bundle savedInstanceState) {

    }


    @Override public void showContentView(String url, BaseVo dataVo) {

    }

    @OnClick({R.id.order_un_receive_layout, R.id.order_un_comment_layout, R.id.order_all_layout, R.id.address_all_layout, R.id
            .about_mall_layout, R.id.customer_service_layout, R.id.my_promotion_layout, R.id.account_and_security_layout, R.id
            .user_avatar_iv})
    public void onViewClicked(View view) {
        // Each listed case sets intent, and the single startActivity at the end launches it.
        // Customer service is the only case that launches or returns on its own.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.user_avatar_iv:
                intent = new Intent(getContext(), AccountAndSecurityActivity.class);
                break;

            case R.id.order_un_receive_layout:
                intent = new Intent(getContext(), OrderListActivity.class);
                // "position" picks the order list's starting tab: 1 for this row, 2 for the
                // un-comment row and 0 for the all-orders row.
                intent.putExtra("position", 1);
                break;

            case R.id.order_un_comment_layout:
                intent = new Intent(getContext(), OrderListActivity.class);
                intent.putExtra("position", 2);
                break;

            case R.id.order_all_layout:
                intent = new Intent(getContext(), OrderListActivity.class);
                intent.putExtra("position", 0);
                break;

            case R.id.address_all_layout:
                intent = new Intent(getContext(), UserAddressManageActivity.class);
                break;

            case R.id.about_mall_layout:
                intent = new Intent(getContext(), AboutMallActivity.class);
                break;

            case R.id.customer_service_layout:
                Calendar cal = Calendar.getInstance();
                //得到当前的小时和分钟
                int hour, minute, time;
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);
                // Minutes since midnight. For example, 21:00 gives 1260, which equals end and is
                // allowed; 21:01 gives 1261 and is refused; 08:59 gives 539, which is below 540
                // and is refused.
                time = hour * 60 + minute;
                int start = 9 * 60;
                int end = 21 * 60;
                if (time < start || time > end) {
                    // Outside hours, an alert is shown and the method returns without starting
                    // anything.
                    new AlertView("提示", "请在上班时间09:00-21:00拨打客服电话", "朕知道了！", null, null, getContext(), AlertView.Style.Alert, null).show();
                    return;
                } else {
                    String phoneNumber = "0000-55501234";
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still has to place the call.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                }
                // This case starts its own intent and returns, so it skips the shared
                // startActivity below.
                startActivity(intent);
                return;

            case R.id.my_promotion_layout:
                intent = new Intent(getContext(), MyPromotionActivity.class);

                break;

            case R.id.account_and_security_layout:
                // This opens the same screen as tapping the avatar.
                intent = new Intent(getContext(), AccountAndSecurityActivity.class);

                break;
        }
        startActivity(intent);
    }
}
