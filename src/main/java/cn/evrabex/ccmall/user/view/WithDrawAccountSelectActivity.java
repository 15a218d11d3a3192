/*
 * Lets the user pick a withdrawal account kind and routes to the screen that adds it. The two
 * wallet layouts start AddWithDrawAccountActivity with a type and finish at once; the bank card
 * layout waits for AddBankCardActivity's result, then reopens WithDrawApplyActivity and finishes.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.AddBankCardActivity;
import cn.evrabex.mvp.view.BaseActivity;

/**
 * 选择要添加的提现账户类型：微信、支付宝或银行卡
 */
public class WithDrawAccountSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Matched in onActivityResult; results carrying any other request code are ignored there.
     */
    private static final int REQUEST_BANK_CARD = 1;

    @Override
    public int getViewLayout() {
        return R.layout.activity_with_draw_account_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("添加提现账户");
        findViewById(R.id.we_chat_account_layout).setOnClickListener(this);
        findViewById(R.id.ali_pay_account_layout).setOnClickListener(this);
        findViewById(R.id.bank_card_account_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.we_chat_account_layout:
            case R.id.ali_pay_account_layout:
                // AddWithDrawAccountActivity goes back to WithDrawApplyActivity by itself.
                Intent intent = new Intent(this, AddWithDrawAccountActivity.class);
                // The two wallet layouts share one case, so the id is checked again to choose
                // which type constant to send.
                intent.putExtra("type", view.getId() == R.id.we_chat_account_layout
                        ? WithDrawApplyActivity.TYPE_WE_CHAT : WithDrawApplyActivity.TYPE_ALI_PAY);
                startActivity(intent);
                // Finishing here takes this picker off the back stack, so leaving the add screen
                // does not return to it.
                finish();
                break;
            case R.id.bank_card_account_layout:
                // This screen stays open in this branch so that onActivityResult can reopen the
                // withdraw screen afterwards.
                startActivityForResult(new Intent(this, AddBankCardActivity.class), REQUEST_BANK_CARD);
                break;
        }
    }

    /**
     * AddBankCardActivity only finishes, and WithDrawApplyActivity finished when it opened this
     * screen, so the withdraw screen is opened again here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so even a cancelled bank card screen leads back to the
        // withdraw screen.
        if (requestCode == REQUEST_BANK_CARD) {
            startActivity(new Intent(this, WithDrawApplyActivity.class));
            finish();
        }
    }
}
