/*
 * Shows the payment result and returns to MainActivity three seconds later. initView reads the
 * stored purchase count and, when it is 3, swaps in a different tip and shows the second tip line.
 * It then posts a delayed start of MainActivity on the window's decor view. Back presses are
 * ignored, so the back key does not leave this screen.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpActivity;

public class PaymentResultActivity extends MvpActivity<MvpBasePresenter> {

    @Bind(R.id.tips_tv)
    TextView tipsTv;
    @Bind(R.id.finish_tips_tv)
    TextView finishTipsTv;
    private int buyNum;
    private int round;

    @Override
    public int getViewLayout() {
        return R.layout.activity_payment_result;
    }

    @Override
    protected int getTitleViewLayout() {
        return -1;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        // buyNum defaults to 1 and round to 0 when nothing is stored.
        buyNum = PreferenceManager.getInt("buyNum",1);
        round = PreferenceManager.getInt("round", 0);
        if (buyNum == 3){
            tipsTv.setText("恭喜！你已成为预备店长页面将自动跳转到首页，请扩大您的团队开启新一轮的购物之旅吧！");
            finishTipsTv.setVisibility(View.VISIBLE);
        }
        // 3秒后返回首页
        final View decorView = getWindow().getDecorView();
        // The delay of 3000 ms is counted from when initView runs.
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PaymentResultActivity.this,MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the
                // activities above it, this one included, instead of creating a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }, 3000);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {

    }
}
