/*
 * Callbacks a view implements to supply its layout, show loading state, report errors and display
 * loaded content.
 */
package cn.evrabex.mvp.view;

import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ResponseInfo;

public interface MvpView {

    int getViewLayout();

    void onLoading();

    void onStopLoading();

    void onError(ResponseInfo result);

    void showContentView(String url, BaseVo baseVo);

    void beforeSuccess();


}
