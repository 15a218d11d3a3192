/*
 * Shows the current user's two invite codes and lets the user share an invite link. loadData sends
 * the stored user id to the invite-code API through the presenter, and showContentView keeps the
 * result in inviteCodeInfoVo and fills both text views. Tapping the title-bar image opens a share
 * panel for four platforms, using the share link from that stored result. onActivityResult
 * forwards results to the share SDK so its platform callbacks reach umShareListener.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.vo.InviteCodeInfoVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;

/**
 * 文件描述：我要邀请类
 */
public class InviteMemberActivity extends MvpActivity<MvpBasePresenter> implements View.OnClickListener {

    @Bind(R.id.invite_code_one_tv)
    TextView inviteCodeOneTv;

    @Bind(R.id.invite_code_two_tv)
    TextView inviteCodeTwoTv;
    /**
     * Request parameters, rebuilt on every loadData call.
     */
    private ArrayMap<String, Serializable> params;
    /**
     * Stays null until the invite-code response arrives; onClick needs it for the share link.
     */
    private InviteCodeInfoVo inviteCodeInfoVo;

    @Override
    public int getViewLayout() {
        return R.layout.activity_invite_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("我要邀请");
        // The image returned by the base class becomes the share trigger, handled by onClick
        // below.
        ImageView imageView = setSanGeDianImage();
        imageView.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        params = new ArrayMap<>();
        // A user with no stored id falls back to 0 and is still sent to the server.
        int userId = PreferenceManager.getInt("userId", 0);
        params.put("userID", userId);
        presenter.getData(ApiConfig.API_USER_INVITE_CODE,params,InviteCodeInfoVo.class);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // Responses of any other type are ignored, so only the invite-code result updates the
        // screen.
        if (dataVo instanceof InviteCodeInfoVo){
            inviteCodeInfoVo = (InviteCodeInfoVo) dataVo;
            // String.valueOf renders whatever the getters return; a null object would appear as
            // the text null.
            String invitedCode = String.valueOf(inviteCodeInfoVo.getInvitedCode());
            String invitedCode2 = String.valueOf(inviteCodeInfoVo.getInvitedCode2());
            inviteCodeOneTv.setText(invitedCode);
            inviteCodeTwoTv.setText(invitedCode2);
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // 邀请信息尚未加载完成
        if (inviteCodeInfoVo == null) {
            return;
        }
        //分享内容
        UMWeb umWeb = new UMWeb(inviteCodeInfoVo.getShare());
        umWeb.setTitle("欢迎使用购爽商城");
        // The logo is decoded from resources on every tap to build the share thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logox512);
        UMImage image = new UMImage(this,bitmap);
        umWeb.setThumb(image);
        umWeb.setDescription("通过扫描二维码和使用邀请码进入大数据导流订单之后您即可以赚钱了");
        // open() shows a chooser limited to WeChat, WeChat Moments, QQ and QZone, and reports the
        // outcome to umShareListener.
        new ShareAction(InviteMemberActivity.this).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener).open();
    }

    /**
     * Only errors are acted on, by logging the message; start, success and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }


        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {


            Log.i("ttagg", "onError！" + t.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding to UMShareAPI lets the share SDK finish platform authorization and deliver
        // its callbacks after the user returns from the other app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
