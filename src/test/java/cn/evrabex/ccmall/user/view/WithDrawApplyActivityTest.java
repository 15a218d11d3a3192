/*
 * Covers the withdraw screen: choosing an account, entering an amount and confirming with the
 * withdraw password in the "pay" dialog. It also covers the result and records screens, the checks
 * and server refusals on the amount, and deleting accounts by swiping. State is built straight on
 * the server by posts: withdrawPassword sets the PIN and account adds an Alipay or bank account,
 * both before open() loads the screen, since the list and balance are read when it opens. The row
 * helpers read the RecyclerView's rows as text, and choose and delete act on them by position; the
 * other test class reuses open, rows, withdrawPassword and PIN.
 */
package cn.evrabex.ccmall.user.view;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.TestSupport;
import cn.evrabex.mvp.adapter.MenuAdapter;
import cn.evrabex.mvp.utils.MD5Utils;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithDrawApplyActivityTest {

    /**
     * Package-visible, so that WithDrawAccountSelectActivityTest sets the same PIN.
     */
    static final String PIN = "654321";
    private static final String WE_CHAT_ROW = "微信账户 提现到当前手机已登录的微信账户 删除";

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @Test
    public void withdrawToAlipayShowsTheResultAndLowersTheBalance() {
        withdrawPassword();
        account(2, "zs@alipay.example");
        WithDrawApplyActivity apply = open();
        // Each withdrawal below is measured against this balance of 100.0.
        assertEquals("可用余额 : 100.0", text(apply, R.id.available_balance_tv));
        assertEquals(Arrays.asList(WE_CHAT_ROW, "支付宝账户 zs@alipay.example 删除"), rows(apply));
        // Row 1 is the Alipay account added above; row 0 is the WeChat row.
        choose(apply, 1);
        // an amount with decimals, which the check lets through
        withdraw(apply, "12.5");
        assertEquals("提现金额 12.5元", texts(pay(apply).findViewById(R.id.pay_content_tv)));
        // The server refuses a wrong PIN; the test taps withdraw again to get a new dialog for the
        // right one.
        enter(apply, "111111");
        waitForToast("提现密码错误");
        withdraw(apply, "12.5");
        enter(apply, PIN);
        WithDrawApplyResultActivity result = waitForNext(apply, WithDrawApplyResultActivity.class);
        assertEquals("支付宝", text(result, R.id.account_type_name_tv));
        assertEquals("zs@alipay.example", text(result, R.id.account_no_tv));
        // The result shows the amount with two decimals, so 12.5 appears as 12.50.
        assertEquals("12.50", text(result, R.id.withdraw_amount_tv));
        assertTrue(text(result, R.id.withdraw_finish_tips_tv).matches("预计到账时间\\d{4}-.+"));
        click(result, R.id.confirm_btn);
        StoreWithdrawInfoActivity records = waitForNext(result, StoreWithdrawInfoActivity.class);
        // The records total reaches 100 - 12.50 = 87.50 only once the withdrawal is recorded, so
        // it is polled.
        waitFor("records", () -> text(records, R.id.store_profit_total_tv).equals("￥87.50"));
    }

    @Test
    public void withdrawToWeChatSavesTheSignInOpenidFirst() {
        withdrawPassword();
        WithDrawApplyActivity apply = open();
        choose(apply, 0);
        withdraw(apply, "30");
        enter(apply, PIN);
        WithDrawApplyResultActivity result = waitForNext(apply, WithDrawApplyResultActivity.class);
        waitForToast("提现申请已提交");
        assertEquals("微信", text(result, R.id.account_type_name_tv));
        assertEquals("30.00", text(result, R.id.withdraw_amount_tv));
        assertTrue(text(result, R.id.withdraw_finish_tips_tv).matches("预计到账时间\\d{4}-.+"));
        // A fresh screen shows 100 - 30 = 70.0 left.
        assertEquals("可用余额 : 70.0", text(open(), R.id.available_balance_tv));
    }

    @Test
    public void amountChecksAndRefusals() {
        // no withdraw password yet: the records screen lets nobody on, the screen itself asks for one
        WithDrawApplyActivity first = Robolectric.buildActivity(WithDrawApplyActivity.class).setup().get();
        assertFalse(first.findViewById(R.id.withdraw_confirm_btn).isEnabled());
        withdraw(first, "0");
        waitForToast("不能为零!");
        // Waits for the accounts before choosing, since the list is empty until they arrive.
        waitFor("accounts", () -> !text(first, R.id.available_balance_tv).isEmpty());
        choose(first, 0);
        withdraw(first, "5");
        waitForToast("请先设置提现密码");
        // No password dialog was opened, so the refusal came before the PIN step.
        assertNull(first.getSupportFragmentManager().findFragmentByTag("pay"));

        withdrawPassword();
        // A bank card, added on the server without an SMS code.
        account(3, "6222020000000001");
        WithDrawApplyActivity apply = open();
        // no account chosen: asked for one before the password
        withdraw(apply, "5");
        waitForToast("请选择提现账户");
        assertNull(apply.getSupportFragmentManager().findFragmentByTag("pay"));
        choose(apply, 1);
        // One cent over the balance of 100.0 passes the local checks and is refused only after the
        // PIN.
        withdraw(apply, "100.01");
        enter(apply, PIN);
        waitForToast("余额不足");
        // Clears the earlier toast, so the next wait needs a new toast from the WeChat attempt.
        ShadowToast.reset();
        choose(apply, 0);
        withdraw(apply, "300");
        enter(apply, PIN);
        waitForToast("余额不足");
    }

    @Test
    public void swipingDeletesAnAccountAndTheChoiceFollows() {
        withdrawPassword();
        account(2, "a@alipay.example");
        account(2, "b@alipay.example");
        WithDrawApplyActivity apply = open();
        // The rows are WeChat, a and b; b is chosen before a is deleted.
        choose(apply, 2);
        // Answering "取消" keeps all three rows.
        delete(apply, 1, "取消");
        assertEquals(3, rows(apply).size());
        delete(apply, 1, "确定");
        waitFor("deleted", () -> rows(apply).equals(Arrays.asList(WE_CHAT_ROW, "支付宝账户 b@alipay.example 删除")));
        // the choice made before the rows moved up does not unselect the next row tapped
        choose(apply, 1);
        delete(apply, 1, "确定");
        // Deleting b leaves only the WeChat row, and the reopened screen shows that the server
        // kept both deletions.
        waitFor("deleted again", () -> rows(apply).size() == 1);
        assertEquals(Arrays.asList(WE_CHAT_ROW), rows(open()));
    }

    /** The withdraw password PIN, as setting it leaves the server. */
    static void withdrawPassword() {
        // A code must be requested first, because smsCode reads the one the server issued; the PIN
        // is then saved hashed twice with MD5Utils.encode.
        post("/cms/user/sendPhoneCode.action", "phone", PHONE);
        post("/cms/user/mentionPassword.action", "userID", USER_ID, "phone", PHONE, "verifyCode", smsCode(PHONE),
                "userPassword", MD5Utils.encode(MD5Utils.encode(PIN)));
    }

    /** An Alipay (2) or bank (3) account of the member, as adding it leaves the server. */
    static void account(int type, String number) {
        // Bank cards are bound directly under the bank name 中国工商银行 with no SMS code, while Alipay
        // accounts need a fresh code, as in the form.
        if (type == 3) {
            post("/cms/user/bindBankCard.action", "userID", USER_ID, "name", "张三", "cardNumber", number, "openBank", "中国工商银行");
            return;
        }
        post("/cms/user/sendPhoneCode.action", "phone", PHONE);
        post("/cms/user/addWithdrawAccount.action", "userID", USER_ID, "phone", PHONE, "accountType", type,
                "alipayAccount", number, "name", "张三", "verifyCode", smsCode(PHONE));
    }

    /** The withdraw screen as the withdraw records screen's button opens it, with its accounts come. */
    static WithDrawApplyActivity open() {
        // The route taken is the records screen's withdraw button; the balance text is awaited as
        // the sign that the accounts have loaded.
        StoreWithdrawInfoActivity records = Robolectric.buildActivity(StoreWithdrawInfoActivity.class).setup().get();
        click(records, R.id.withdraw_btn);
        WithDrawApplyActivity apply = waitForNext(records, WithDrawApplyActivity.class);
        waitFor("accounts", () -> !text(apply, R.id.available_balance_tv).isEmpty());
        return apply;
    }

    static List<String> rows(WithDrawApplyActivity apply) {
        List<String> rows = new ArrayList<>();
        // Each row becomes the one string texts() reads from it, so it compares directly with
        // values such as WE_CHAT_ROW.
        for (View row : TestSupport.rows((RecyclerView) apply.findViewById(R.id.swipe_recyclerview))) {
            rows.add(texts(row));
        }
        return rows;
    }

    private static View row(WithDrawApplyActivity apply, int position) {
        return TestSupport.rows((RecyclerView) apply.findViewById(R.id.swipe_recyclerview)).get(position);
    }

    private static void choose(WithDrawApplyActivity apply, int position) {
        row(apply, position).performClick();
        // A tap must check the row's box and leave exactly that position in the adapter's
        // selection, so only one choice is ever held.
        assertTrue(((CheckBox) row(apply, position).findViewById(R.id.we_chat_cb)).isChecked());
        RecyclerView list = (RecyclerView) apply.findViewById(R.id.swipe_recyclerview);
        assertEquals(Arrays.asList(position), ((MenuAdapter) list.getAdapter()).getBeSelectedData());
    }

    /** Taps the swiped row's "删除" and answers the question with the button. */
    private static void delete(WithDrawApplyActivity apply, int position, String answer) {
        ((ViewGroup) ((ViewGroup) row(apply, position)).getChildAt(0)).getChildAt(1).performClick();
        // The tap above reaches the row's delete button as the second child of its first child;
        // the answer is then found by its text in the latest dialog.
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, answer, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Runs the main looper so the answer's effects on the list take place before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    static void withdraw(WithDrawApplyActivity apply, String amount) {
        type(apply, R.id.withdraw_amount_et, amount);
        click(apply, R.id.withdraw_confirm_btn);
    }

    private static View pay(WithDrawApplyActivity apply) {
        // Both must exist, because the fragment can be found before its dialog is made.
        waitFor("password dialog", () -> apply.getSupportFragmentManager().findFragmentByTag("pay") != null
                && ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("pay")).getDialog() != null);
        return ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("pay")).getDialog().getWindow().getDecorView();
    }

    /** Types the PIN into the withdraw password dialog. */
    private static void enter(WithDrawApplyActivity apply, String pin) {
        ((TextView) pay(apply).findViewById(R.id.pay_pwd_view)).setText(pin);
    }
}
