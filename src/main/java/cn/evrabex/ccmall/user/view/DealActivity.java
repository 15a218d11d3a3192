/*
 * Shows the usage agreement. onCreate fills the tb_deal text view with the deal string resource,
 * and initView sets the title.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.view.BaseActivity;

public class DealActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This lookup comes after super.onCreate and depends on the layout from getViewLayout
        // being set by then.
        TextView textView = (TextView) findViewById(R.id.tb_deal);
        textView.setText(R.string.deal);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activtiy_deal;
    }



    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("《购爽商城使用协议》");
    }
}
