/*
 * Fragment counterpart of MvpActivity: onCreateView inflates the layout, binds it, creates and
 * attaches a new presenter and registers with EventBus before initView and loadData run.
 * onDestroyView undoes all of this, so a fragment whose view is rebuilt gets a new presenter each
 * time, and replies that arrive in between reach no view. The default hooks are empty and errors
 * are toasted.
 */
package cn.evrabex.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.evrabex.mvp.network.ResponseInfo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.reveiver.NetworkStateEvent;
import cn.evrabex.mvp.utils.ToastUtil;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MVP模式的Fragment基类
 * onCreateView中依次：加载布局，绑定ButterKnife，关联presenter，注册EventBus，initView，loadData
 * 视图销毁时解除以上关联，之后到达的请求结果被丢弃
 */
public abstract class MvpFragment<P extends MvpBasePresenter> extends SupportFragment implements MvpView {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 布局为0时给一个空白视图
        View rootView = getViewLayout() == 0 ? new View(getContext()) : inflater.inflate(getViewLayout(), container, false);
        // Binding needs the root view because fields are looked up inside it, not in the activity.
        ButterKnife.bind(this, rootView);
        presenter = (P) new MvpBasePresenter();
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        loadData(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleanup runs before super.onDestroyView, while the bound views still exist.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void loadData(Bundle savedInstanceState);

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
