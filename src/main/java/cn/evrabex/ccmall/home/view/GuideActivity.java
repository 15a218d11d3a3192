/*
 * Shows the first-launch guide pages in a ViewPager and listens on the default EventBus for a
 * ClickEvent. That event opens LoginActivity and closes the guide. Registering in onCreate is
 * paired with unregistering in onDestroy, so the bus drops its reference to this activity when it
 * is destroyed.
 */
package cn.evrabex.ccmall.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.GuideViewPager;
import cn.evrabex.ccmall.home.event.ClickEvent;
import cn.evrabex.ccmall.user.view.LoginActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首次启动的引导页，四张图，最后一页的按钮进入登录
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager guideVp = (ViewPager) findViewById(R.id.guide_vp);
        // GuideViewPager picks its image by position, so only the count of four matters here.
        guideVp.setAdapter(new GuideViewPager(Arrays.asList("guide_1", "guide_2", "guide_3", "guide_4"), this));
        // The bus requires at least one @Subscribe method on a class it registers; onEvent below
        // is that method.
        EventBus.getDefault().register(this);
    }

    /**
     * Posted by the button of the last guide page, after it has cleared the first-launch flag.
     */
    @Subscribe
    public void onEvent(ClickEvent event) {
        startActivity(new Intent(this, LoginActivity.class));
        // finish takes the guide off the back stack, so Back from the login screen does not return
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
