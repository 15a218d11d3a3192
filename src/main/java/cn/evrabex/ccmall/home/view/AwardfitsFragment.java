/*
 * Overrides four MvpFragment methods, all with no behavior: getViewLayout reports 0, and the load,
 * init and display methods are empty.
 */
package cn.evrabex.ccmall.home.view;

import android.os.Bundle;

import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpFragment;

public class AwardfitsFragment extends MvpFragment<MvpBasePresenter> {
    @Override
    public int getViewLayout() {
        return 0;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void showContentView(String action, BaseVo dataVo) {

    }
}
