/*
 * Adds only the network-loss toast to BaseFragmentActivity. Registration comes before
 * super.onCreate, so events posted during initView or loadData already reach onEvent, and
 * unregistration comes before super.onDestroy.
 */
package cn.evrabex.mvp.view;

import android.os.Bundle;

import cn.evrabex.mvp.reveiver.NetworkStateEvent;
import cn.evrabex.mvp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MVP模式的FragmentActivity基类，目前没有子类，只有EventBus索引提到它
 */
public abstract class MvpFragmentActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**网络断开时提示*/
    @Subscribe
    public void onEvent(NetworkStateEvent event) {
        if (!event.hasNetworkConnected) {
            ToastUtil.showShort("网络连接不可用");
        }
    }
}
