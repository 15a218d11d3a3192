/*
 * Adds a presenter and network-loss toasts to BaseActivity. The presenter is attached and EventBus
 * is registered before super.onCreate, because that call already runs initView and loadData, which
 * may send requests; both are undone in onDestroy before super. The loading hooks do nothing by
 * default, and errors show their message as a toast.
 */
package cn.evrabex.mvp.view;

import android.content.Intent;
import android.os.Bundle;

import cn.evrabex.mvp.network.ResponseInfo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.reveiver.NetworkStateEvent;
import cn.evrabex.mvp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MVP模式的Activity基类
 * presenter和EventBus注册在布局之前准备好，initView之后调用loadData
 */
public abstract class MvpActivity<P extends MvpBasePresenter> extends BaseActivity implements MvpView {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = (P) new MvpBasePresenter();
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Declared abstract again, so every subclass must load its own data.
     */
    @Override
    protected abstract void loadData(Bundle savedInstanceState, Intent intent);

    @Override
    public void onLoading() {
    }

    @Override
    public void onStopLoading() {
    }

    @Override
    public void beforeSuccess() {
    }

    @Override
    public void onError(ResponseInfo result) {
        ToastUtil.showShort(result.getMsg());
    }

    /**网络断开时提示*/
    @Subscribe
    public void onEvent(NetworkStateEvent event) {
        if (!event.hasNetworkConnected) {
            ToastUtil.showShort("网络连接不可用");
        }
    }
}
