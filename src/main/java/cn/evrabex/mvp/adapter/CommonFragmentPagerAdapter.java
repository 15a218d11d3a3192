/*
 * Base pager adapter that builds each page's fragment from the matching data item through
 * initFragment. It keeps every fragment it has built in a list indexed by page position. getItem
 * fills that list in position order, so a later request returns the stored fragment instead of
 * building another. Subclasses supply only the construction.
 */
package cn.evrabex.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用ViewPager的FragmentPager,抽象类
 *
 * 主要是记录fragment并避免重建，重建交给继承者部分实现
 * 该adapter会记录所有创建过的fragment
 * 只会在需要的时候才会创建新的fragment
 * @param <T>
 */

public abstract class CommonFragmentPagerAdapter<T> extends FragmentPagerAdapter {

    /**所有的数据*/
    protected List<T> mDataList;

    /**已创建的碎片*/
    protected List<Fragment> mFragmentList = new ArrayList<>();

    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    public CommonFragmentPagerAdapter(FragmentManager fm, List<T> dataList) {
        super(fm);
        mDataList = dataList;
    }

    /**当需要页面时，页面会调用该方法
     * 使用了缓存机制，只会创建一次页面，避免重复创建
     * */
    @Override
    public Fragment getItem(int position) {
        T data = mDataList.get(position);
        Fragment fragment;
        //当前页面的索引超出碎片集合的尺寸，进行创建
        if(position >= mFragmentList.size()){
            //先按顺序创建前面还没有创建的页面，使碎片的索引与位置一致
            while (mFragmentList.size() < position) {
                // For a request at position 3 with one fragment stored, this first builds
                // fragments for items 1 and 2, so the new one lands at index 3.
                mFragmentList.add(initFragment(mDataList.get(mFragmentList.size())));
            }
            fragment = initFragment(data);
            mFragmentList.add(fragment);
        }else{//从碎片集合中取出碎片
            fragment = mFragmentList.get(position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null data list counts as zero pages.
        return mDataList == null? 0 : mDataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position){
        return super.getPageTitle(position);
    }

    /**获取所有的数据*/
    public List<T> getDataList(){
        return mDataList;
    }

    /**设置数据集合 */
    public void setDataList(List<T> dataList){
        // Replaces only the data; fragments already in mFragmentList stay at their indexes and are
        // returned for those positions.
        this.mDataList = dataList;
    }

    /**碎片初始化*/
    protected abstract Fragment initFragment(T data);


}
