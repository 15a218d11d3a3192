/*
 * Two-branch listener that hands a ResponseInfo to either onError or onSuccess.
 */
package cn.evrabex.mvp.presenter;

import cn.evrabex.mvp.network.ResponseInfo;

/**
 * 数据的连接桥梁
 */
public interface Callback {
    void onError(ResponseInfo responseInfo);

    void onSuccess(ResponseInfo responseInfo);
}
