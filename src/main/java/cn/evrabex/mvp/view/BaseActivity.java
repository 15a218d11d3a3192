/*
 * Builds an activity screen from an optional title bar stacked above a content layout, then binds
 * ButterKnife and calls initView and loadData. When getTitleViewLayout returns -1 the content is
 * used directly and the title views stay null, so setMenuText and setSanGeDian need the title bar,
 * while setTitle then skips the text view. The return button closes the screen unless a binding
 * replaces its listener.
 */
package cn.evrabex.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;

/**
 * 带标题栏的Activity基类
 * onCreate中依次：设置布局(标题栏+内容)，绑定ButterKnife，initView，loadData
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**标题栏右侧的菜单文字，setMenuText后才显示*/
    protected TextView menuView;
    private TextView titleTv;
    private ImageView moreIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int titleLayout = getTitleViewLayout();
        if (titleLayout == -1) {
            setContentView(getViewLayout());
        } else {
            LinearLayout rootLayout = new LinearLayout(this);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            // Both layouts are inflated into a vertical LinearLayout so the title bar sits above
            // the content.
            getLayoutInflater().inflate(titleLayout, rootLayout, true);
            getLayoutInflater().inflate(getViewLayout(), rootLayout, true);
            setContentView(rootLayout);
            titleTv = (TextView) findViewById(R.id.nav_title_tv);
            menuView = (TextView) findViewById(R.id.menuView);
            moreIv = (ImageView) findViewById(R.id.nav_more_iv);
            // 默认返回键关闭页面
            findViewById(R.id.nav_return_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Binding happens after setContentView, so views from both the title bar and the content
        // layout can be bound.
        ButterKnife.bind(this);
        initView(savedInstanceState, getIntent());
        loadData(savedInstanceState, getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**内容布局*/
    public abstract int getViewLayout();

    protected abstract void initView(Bundle savedInstanceState, Intent intent);

    /**在initView之后调用，需要加载数据的子类覆盖*/
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    /**标题栏布局，返回-1表示不要标题栏*/
    protected int getTitleViewLayout() {
        return R.layout.layout_title_bar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleTv is null when there is no title bar, or before onCreate has set up the layout.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**设置右侧菜单文字，空文字时隐藏菜单*/
    protected void setMenuText(String text) {
        menuView.setText(text);
        menuView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**显示右侧的三个点图标，点击事件由调用者设置*/
    protected ImageView setSanGeDian() {
        moreIv.setVisibility(View.VISIBLE);
        return moreIv;
    }

    protected ImageView setSanGeDianImage() {
        return setSanGeDian();
    }
}
