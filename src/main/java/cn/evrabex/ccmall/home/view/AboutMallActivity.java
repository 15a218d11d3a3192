/*
 * Shows the about-mall page, whose header menu button reads "enter mall" and opens MainActivity.
 * initView restyles and resizes the menuView inherited from BaseActivity, and the @OnClick binding
 * routes its click to enterMall. enterMall then closes this page.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.view.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

public class AboutMallActivity extends BaseActivity {
    @Override
    public int getViewLayout() {
        return R.layout.activity_about_mall;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("关于商城");
        setMenuText("进入商城");
        menuView.setBackgroundResource(R.drawable.yellow_btn_bg);
        // The cast requires menuView to sit in a RelativeLayout, and the params are changed in
        // place; AutoUtils scales the 160 by 58 size and the 24 right margin to the screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menuView.getLayoutParams();
        layoutParams.width = AutoUtils.getPercentWidthSize(160);
        layoutParams.height = AutoUtils.getPercentHeightSize(58);
        layoutParams.rightMargin = AutoUtils.getPercentWidthSize(24);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    @OnClick(R.id.menuView)
    public void enterMall() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish takes this page off the back stack, so Back from MainActivity does not come back
        // here.
        finish();
    }
}
