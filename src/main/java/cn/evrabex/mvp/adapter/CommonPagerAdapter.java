/*
 * Builds ViewPager pages on demand: instantiateItem asks bindView for a fresh view, adds it to the
 * container and returns it as the page key, and destroyItem removes that same view.
 * isViewFromObject works because the key and the view are one object.
 */
package cn.evrabex.mvp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用ViewPager适配器，每页的View由子类生成
 * @param <T>
 */
public abstract class CommonPagerAdapter<T> extends PagerAdapter {

    /**所有的数据，可以为null*/
    protected List<T> mDataList;
    protected Context mContext;

    public CommonPagerAdapter(List<T> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is not asked for a page and never reads
        // it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 不复用页面，contentView传null
        View view = bindView(mContext, null, mDataList.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**生成一页的View*/
    protected abstract View bindView(Context context, View contentView, T item, int position);
}
