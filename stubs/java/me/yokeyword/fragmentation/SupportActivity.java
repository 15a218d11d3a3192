package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Stand-in for Fragmentation's SupportActivity: root fragments added to a container under their class
 * name, shown and hidden through the support FragmentManager; back is offered to the visible fragment first.
 */
public class SupportActivity extends AppCompatActivity {

    /** 加载根Fragment，同一容器里的其他Fragment被隐藏 */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getId() == containerId) {
                ft.hide(fragment);
            }
        }
        ft.add(containerId, toFragment, toFragment.getClass().getName()).commit();
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return fragmentClass.cast(getSupportFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }

    /** 显示showFragment，隐藏同一容器里的其他Fragment */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != showFragment && fragment.getId() == showFragment.getId()) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Only the activity's own fragments are asked here, whereas Fragmentation offers the back
        // press to child fragments first.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isVisible()) {
                if (((SupportFragment) fragment).onBackPressedSupport()) {
                    return;
                }
                break;
            }
        }
        super.onBackPressed();
    }
}
