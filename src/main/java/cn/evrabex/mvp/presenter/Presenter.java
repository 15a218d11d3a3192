/*
 * Links a presenter to a view of type V through attachView and detachView.
 */
package cn.evrabex.mvp.presenter;

public interface Presenter<V> {

    /**
     * 设置view到和Presenter层关联
     */
    void attachView(V view);

    /**
     * 取消view到和Presenter层关联
     */
    void detachView();

}
