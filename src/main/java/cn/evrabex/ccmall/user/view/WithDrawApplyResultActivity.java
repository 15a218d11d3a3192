/*
 * Shows the outcome of a withdrawal request using values passed in the launching Intent: the
 * account type label, the account number, the amount with two decimals and the expected arrival
 * time. Its confirm button opens StoreWithdrawInfoActivity and closes this screen.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.view.BaseActivity;

import java.util.Locale;

public class WithDrawApplyResultActivity extends BaseActivity {


    @Bind(R.id.withdraw_finish_tips_tv)
    TextView withdrawFinishTipsTv;
    @Bind(R.id.account_type_name_tv)
    TextView accountTypeNameTv;
    @Bind(R.id.account_no_tv)
    TextView accountNoTv;
    @Bind(R.id.withdraw_amount_tv)
    TextView withdrawAmountTv;

    @Override
    public int getViewLayout() {
        return R.layout.activity_with_draw_apply_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("");
        String account = intent.getStringExtra("account");
        // A missing type extra counts as TYPE_WE_CHAT, and any value other than the two known
        // constants falls through to the bank card label.
        int type = intent.getIntExtra("type", WithDrawApplyActivity.TYPE_WE_CHAT);
        if (type == WithDrawApplyActivity.TYPE_WE_CHAT) {
            accountTypeNameTv.setText("微信");
        } else if (type == WithDrawApplyActivity.TYPE_ALI_PAY) {
            accountTypeNameTv.setText("支付宝");
        } else {
            accountTypeNameTv.setText("银行卡");
        }
        accountNoTv.setText(account);
        double money = intent.getDoubleExtra("money", 0);
        // Always prints two decimals, so a money extra of 12.5 shows as 12.50 and a missing extra
        // shows 0.00.
        withdrawAmountTv.setText(String.format(Locale.CHINESE, "%.2f", money));
        String withdrawResultTime = intent.getStringExtra("withdrawResultTime");
        // If the withdrawResultTime extra is absent, getStringExtra returns null and %s prints the
        // text null.
        withdrawFinishTipsTv.setText(String.format(Locale.CHINESE, "预计到账时间%s", withdrawResultTime));

    }


    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        startActivity(new Intent(this, StoreWithdrawInfoActivity.class));
        // Finishing after the start takes this screen off the back stack, so pressing Back on the
        // info screen skips it.
        finish();
    }
}
