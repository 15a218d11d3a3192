/*
 * Lists notification messages of one type for the current user. initView reads the type from the
 * intent, and loadData posts it with the stored user id through the presenter. showContentView
 * turns the returned MessageListVo into a ListView adapter that shows each message's time, title
 * and content.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.widget.ListView;

import butterknife.Bind;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.MessageListVo;
import cn.evrabex.mvp.adapter.CommonLVAdapter;
import cn.evrabex.mvp.adapter.ListViewHolder;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpActivity;

import java.io.Serializable;

public class SystemMessageListActivity extends MvpActivity<MvpBasePresenter> {

    @Bind(R.id.message_lv)
    ListView messageLv;
    private ArrayMap<String, Serializable> params;
    private int type;
    /**
     * Values sent as the type parameter; TYPE_BUY is also the default when the intent carries no
     * type extra.
     */
    public static final int TYPE_BUY = 0x0001;
    public static final int TYPE_ORDER = 0x0002;

    @Override
    public int getViewLayout() {
        return R.layout.activity_system_message_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("通知消息");
        type = intent.getIntExtra("type", TYPE_BUY);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        params = new ArrayMap<>();
        params.put("userID", PreferenceManager.getInt("userId", 0));
        // Sends the value read in initView, which is TYPE_BUY (1) when the extra is missing.
        params.put("type", type);
        presenter.postData(ApiConfig.API_MESSAGE_LIST, params, MessageListVo.class);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // Casts without checking, so every response this screen receives must be a MessageListVo.
        MessageListVo messageListVo = (MessageListVo) dataVo;
        CommonLVAdapter<MessageListVo.MessageInfoBean> adapter = new CommonLVAdapter<MessageListVo.MessageInfoBean>(
                messageListVo.getMessageInfoBeens(), this, R.layout.message_item_layout) {
            @Override
            protected void bindData(Context mContext, ListViewHolder viewHolder, MessageListVo.MessageInfoBean messageInfoBean) {
                // Each row maps create time to the date view, title to the type view and content
                // to the content view.
                viewHolder.setText(R.id.message_date_tv, messageInfoBean.getCreateTime());
                viewHolder.setText(R.id.message_content_tv, messageInfoBean.getInformContent());
                viewHolder.setText(R.id.message_type_tv, messageInfoBean.getInformTitle());
            }
        };
        messageLv.setAdapter(adapter);
    }
}
