package cn.evrabex.mvp.presenter;

public interface Presenter<V> {

    /**
     * 设置view到和Presenter层关联
     */
    void attachView(V iModel);

    /**
     * 取消view到和Presenter层关联
     */
    void detachView();

}
