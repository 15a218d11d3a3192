package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment: a support Fragment that may take the back press.
 */
public class SupportFragment extends Fragment {

    /** 返回true表示已处理返回键，否则交给Activity */
    public boolean onBackPressedSupport() {
        return false;
    }
}
