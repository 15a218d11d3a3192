/*
 * Shows the static purchase-instructions page: it gives BaseActivity its layout id and sets the
 * title, with no other behavior.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.view.BaseActivity;

public class AboutShoppingActivity extends BaseActivity {
    @Override
    public int getViewLayout() {
        return R.layout.activity_about_shopping;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("购买说明");
    }
}
