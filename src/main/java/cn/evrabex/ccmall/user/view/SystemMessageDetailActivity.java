/*
 * Shows the buy and order notification counts and opens the matching list. initView binds the two
 * count views and the two click targets; loadData posts the stored user id to the count endpoint
 * through the presenter, which hands the MessageCountVo back to showContentView; onRestart repeats
 * that request; onClick starts SystemMessageListActivity with the chosen type.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.Event.AccountSelectEvent;
import cn.evrabex.ccmall.user.vo.MessageCountVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpActivity;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 系统消息：购买通知和订单通知的条数，点击进入对应的通知列表
 */
public class SystemMessageDetailActivity extends MvpActivity<MvpBasePresenter> implements View.OnClickListener {

    /**
     * Set only in showContentView, so until the first reply they show whatever text the layout
     * gives them.
     */
    private TextView buyMessageCountTv;
    private TextView orderMessageCountTv;

    @Override
    public int getViewLayout() {
        return R.layout.activity_system_message_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("系统消息");
        buyMessageCountTv = (TextView) findViewById(R.id.buy_message_count_tv);
        orderMessageCountTv = (TextView) findViewById(R.id.order_message_count_tv);
        findViewById(R.id.buy_message_layout).setOnClickListener(this);
        findViewById(R.id.order_message_layout).setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        ArrayMap<String, Serializable> params = new ArrayMap<>();
        // A missing stored id reads as 0 and is still sent, so the request goes out even when no
        // user id has been saved.
        params.put("userID", PreferenceManager.getInt("userId", 0));
        presenter.postData(ApiConfig.API_MESSAGE_COUNT, params, MessageCountVo.class);
    }

    /**从通知列表返回时重新读取条数（看过的通知不再计数）*/
    @Override
    protected void onRestart() {
        super.onRestart();
        // Passing null for the bundle is harmless because loadData uses neither of its arguments.
        loadData(null, getIntent());
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // The cast assumes every reply reaching this view is a MessageCountVo; this holds because
        // loadData's request is the only one that names a result class, and it names that one.
        MessageCountVo messageCountVo = (MessageCountVo) dataVo;
        buyMessageCountTv.setText(String.valueOf(messageCountVo.getBuyNotiNum()));
        orderMessageCountTv.setText(String.valueOf(messageCountVo.getOrderNotiNum()));
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, SystemMessageListActivity.class);
        // Any view other than the buy layout falls through to the order type; only the two layouts
        // register this listener, so nothing else reaches here.
        if (view.getId() == R.id.buy_message_layout) {
            intent.putExtra("type", SystemMessageListActivity.TYPE_BUY);
        } else {
            intent.putExtra("type", SystemMessageListActivity.TYPE_ORDER);
        }
        startActivity(intent);
    }

    /**
     * Named by the subscriber index; nothing posts this event, so it does nothing.
     */
    @Subscribe
    public void onEvent(AccountSelectEvent event) {

    }
}
