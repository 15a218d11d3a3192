/*
 * Builds one tab fragment per category. Each tab is titled with the category name, and its
 * fragment is created from the category ID through PackageItemFragment.newInstance.
 */
package cn.evrabex.ccmall.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import cn.evrabex.ccmall.home.view.PackageItemFragment;
import cn.evrabex.ccmall.home.vo.CategoryInfoBean;
import cn.evrabex.mvp.adapter.CommonFragmentPagerAdapter;

import java.util.List;

public class PackageItemFragmentAdapter extends CommonFragmentPagerAdapter<CategoryInfoBean> {

    public PackageItemFragmentAdapter(FragmentManager fm, List<CategoryInfoBean> mDataList) {
        super(fm, mDataList);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the base finishUpdate is caught and only printed, so the
        // pager carries on instead of crashing.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position).getCategoryName();
    }

    @Override
    protected Fragment initFragment(CategoryInfoBean data) {
        return PackageItemFragment.newInstance(data.getCategoryID());
    }
}
