/*
 * Works like BaseActivity but always has the title bar. Title and content are stacked in a
 * vertical LinearLayout and the title and return views are kept; then ButterKnife binding,
 * initView and loadData follow in that order. setNavigationDrawable and the return listener both
 * act on the same navReturnIv.
 */
package cn.evrabex.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 承载Fragment的Activity基类，带标题栏
 * 返回键默认关闭页面，在ButterKnife绑定之前设置，子类的@OnClick可以替换它
 */
public abstract class BaseFragmentActivity extends SupportActivity {

    private TextView titleTv;
    private ImageView navReturnIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.layout_title_bar, rootLayout, true);
        getLayoutInflater().inflate(getViewLayout(), rootLayout, true);
        // The views are looked up only after setContentView, so findViewById can reach both
        // inflated layouts.
        setContentView(rootLayout);
        titleTv = (TextView) findViewById(R.id.nav_title_tv);
        navReturnIv = (ImageView) findViewById(R.id.nav_return_iv);
        navReturnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ButterKnife.bind(this);
        initView(savedInstanceState, getIntent());
        loadData(savedInstanceState, getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears this activity's ButterKnife-bound fields.
        ButterKnife.unbind(this);
    }

    public abstract int getViewLayout();

    protected abstract void initView(Bundle savedInstanceState, Intent intent);

    /**在initView之后调用，需要加载数据的子类覆盖*/
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Null only before onCreate has found the title view.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**设置标题栏左侧按钮的图片*/
    protected void setNavigationDrawable(@DrawableRes int resId) {
        // Only the image changes; a click still finishes the activity unless the listener is
        // replaced.
        navReturnIv.setImageResource(resId);
    }
}
