/*
 * Shows the user's promotion details: their own name, purchase count, phone number and invite
 * codes, plus an expandable list of members. loadData posts the stored user id straight through
 * OkGo rather than the presenter. On a successful reply it fills the header through showMyInfo and
 * gives the member list to a CommonExpandableAdapter. The @Bind fields must already be bound when
 * the reply arrives, because the callback writes to them directly.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.MyPromotionVo;
import cn.evrabex.mvp.adapter.CommonExpandableAdapter;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyPromotionActivity extends MvpActivity<MvpBasePresenter> {
    @Bind(R.id.left_image)
    ImageView leftImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_order_one)
    TextView tvOrderOne;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.tv_up_invite_number)
    TextView tvUpInviteNumber;
    @Bind(R.id.tv_my_invite_number)
    TextView tvMyInviteNumber;
    @Bind(R.id.promotion_lv)
    ExpandableListView promotionLv;

    /**
     * Left empty because the promotion request bypasses the presenter, so no presenter result is
     * handled here.
     */
    @Override
    public void showContentView(String url, BaseVo dataVo) {

    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        Map<String, Object> map = new HashMap<>();
        // A missing stored id falls back to 0, which is sent as {"userID":0}. The reply then
        // decides what, if anything, is shown.
        map.put("userID", PreferenceManager.getInt("userId", 0));
        String json = JSON.toJSONString(map);
        OkGo.<String>post("http://mall-api.example/lrds_cms/cms/user/myPromotion.action")
                .isMultipart(true)
                .params("json", json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        MyPromotionVo myPromotionVo = JSON.parseObject(s, MyPromotionVo.class);
                        // The header and the list are updated only when isSuccess() is true. On
                        // failure the screen keeps whatever the layout shows by default.
                        if (myPromotionVo.isSuccess()) {
                            MyPromotionVo.DataBean data = myPromotionVo.getData();
                            showMyInfo(data);

                            List<MyPromotionVo.DataBean.MembersBeanX> members = data.getMembers();
                            promotionLv.setAdapter(new CommonExpandableAdapter(members, MyPromotionActivity.this));
                            // Setting the group indicator to null removes the default expand
                            // arrow, so the adapter's group views carry any open or closed cue.
                            promotionLv.setGroupIndicator(null);
                        }
                    }
                });
    }

    private void showMyInfo(MyPromotionVo.DataBean data) {
        if (data != null) {
            // The labels are joined with the values by plain string concatenation, so a null value
            // appears as "null". The two invite codes are shown joined by a comma.
            tvName.setText("本人 ：" + data.getName());
            tvOrderOne.setText("已购买" + data.getBuyNum() + "单");
            tvPhoneNumber.setText("手机号 ：" + data.getPhone());
            tvUpInviteNumber.setText("上级邀请码 ：" + data.getParentInviCode());
            tvMyInviteNumber.setText("自身邀请码 ：" + data.getInvitedCode() +
                    "," + data.getInvitedCode2());
        }
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_my_promotion;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("我的推广");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the seven @Bind fields through
        // MyPromotionActivity$$ViewBinder, and the network callback needs them to be set.
        ButterKnife.bind(this);
    }
}
