/*
 * Adds withdraw accounts through the select screen: WeChat and Alipay accounts with the SMS code,
 * and a bank card whose bank name follows from its number. Every flow starts signed in with a
 * withdraw password set and begins on the withdraw screen that WithDrawApplyActivityTest.open()
 * gives. It ends on a fresh withdraw screen whose list is compared row by row. addAccount and
 * submit split a WeChat or Alipay addition into reaching the form and filling it.
 */
package cn.evrabex.ccmall.user.view;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.AddBankCardActivity;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithDrawAccountSelectActivityTest {

    /**
     * The text of the WeChat row, which rows() reports as the first entry of every list here.
     */
    private static final String WE_CHAT_ROW = "微信账户 提现到当前手机已登录的微信账户 删除";

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
        // Shared with WithDrawApplyActivityTest; sets the withdraw password on the server for the
        // member that loggedIn() signs in.
        WithDrawApplyActivityTest.withdrawPassword();
    }

    @Test
    public void weChatAndAlipayAccountsAreAddedWithTheSmsCode() {
        AddWithDrawAccountActivity add = addAccount(WithDrawApplyActivityTest.open(), R.id.we_chat_account_layout);
        assertEquals("微信账户", text(add, R.id.nav_title_tv));
        assertEquals("微信账户", text(add, R.id.account_label));
        WithDrawApplyActivity apply = submit(add, "zs_wx");
        // the WeChat withdrawal goes to the signed-in WeChat, so its row stays the only one
        assertEquals(Arrays.asList(WE_CHAT_ROW), WithDrawApplyActivityTest.rows(apply));

        add = addAccount(apply, R.id.ali_pay_account_layout);
        assertEquals("支付宝账户", text(add, R.id.nav_title_tv));
        apply = submit(add, "zs@alipay.example");
        // The Alipay row shows the account typed into the form and comes after the WeChat row.
        assertEquals(Arrays.asList(WE_CHAT_ROW, "支付宝账户 zs@alipay.example 删除"), WithDrawApplyActivityTest.rows(apply));
    }

    @Test
    public void accountFormChecksInTheirOrder() {
        AddWithDrawAccountActivity add = Robolectric.buildActivity(AddWithDrawAccountActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        click(add, R.id.submit_confirm_btn);
        waitForToast("支付宝帐号不能为空!");
        type(add, R.id.account_info_et, "zs@alipay.example");
        click(add, R.id.submit_confirm_btn);
        waitForToast("姓名不能为空!");
        type(add, R.id.name_et, "张三");
        type(add, R.id.id_no_et, "110105198808080023");
        // No code was requested in this test, so any code is wrong and the form stays open.
        type(add, R.id.captcha_code_et, "000000");
        click(add, R.id.submit_confirm_btn);
        waitForToast("验证码错误");
        assertFalse(add.isFinishing());
        add = Robolectric.buildActivity(AddWithDrawAccountActivity.class).setup().get();
        click(add, R.id.submit_confirm_btn);
        waitForToast("微信号不能为空!");
    }

    @Test
    public void bankCardIsNamedFromItsNumberAndChecked() {
        WithDrawApplyActivity apply = WithDrawApplyActivityTest.open();
        click(apply, R.id.add_withdraw_account_layout);
        WithDrawAccountSelectActivity select = waitForNext(apply, WithDrawAccountSelectActivity.class);
        click(select, R.id.bank_card_account_layout);
        AddBankCardActivity bank = waitForNext(select, AddBankCardActivity.class);
        assertEquals("银行卡账户", text(bank, R.id.nav_title_tv));
        check(bank, "姓名不能为空!");
        type(bank, R.id.card_holder_et, "张三");
        check(bank, "卡号不能为空!");
        // Eleven digits fail the card-number check. A 16-digit number starting 123456 passes it
        // but fills no bank, so the bank check fires next.
        type(bank, R.id.card_number_et, "62220200000");
        check(bank, "请输入有效的银行卡号");
        type(bank, R.id.card_number_et, "123456");
        type(bank, R.id.card_number_et, "1234560000000000");
        check(bank, "开户行不能为空!");
        type(bank, R.id.card_number_et, "62220");
        type(bank, R.id.card_number_et, "622202");
        // The bank field is filled from the number: with 622202 typed it reads 中国工商银行.
        assertEquals("中国工商银行", text(bank, R.id.bank_deposit_et));
        type(bank, R.id.card_number_et, "6222020000000001");
        check(bank, "支行不能为空!");
        type(bank, R.id.subbranch_et, "南山支行");
        check(bank, "身份证不能为空!");
        type(bank, R.id.identity_card_et, "110105198808080023");
        click(bank, R.id.submit_confirm_btn);
        waitForToast("恭喜您，添加银行卡成功！");
        assertTrue(bank.isFinishing());

        // the select screen opens the withdraw screen again when the card form is done
        shadowOf(select).receiveResult(bank.getIntent(), Activity.RESULT_CANCELED, null);
        WithDrawApplyActivity again = waitForNext(select, WithDrawApplyActivity.class);
        // The balance text is filled when the screen's data arrives, so a non-empty value means
        // the account list has loaded.
        waitFor("accounts", () -> !text(again, R.id.available_balance_tv).isEmpty());
        assertEquals(Arrays.asList(WE_CHAT_ROW, "中国工商银行 6222020000000001 删除"), WithDrawApplyActivityTest.rows(again));

        // A second form with the same card number passes every local check, is refused as already
        // added and stays open.
        bank = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        type(bank, R.id.card_holder_et, "张三");
        type(bank, R.id.card_number_et, "622202");
        type(bank, R.id.card_number_et, "6222020000000001");
        type(bank, R.id.subbranch_et, "南山支行");
        type(bank, R.id.identity_card_et, "110105198808080023");
        check(bank, "该账户已添加");
        assertFalse(bank.isFinishing());
    }

    /**
     * Submits and waits for the one toast that the current state of the form must produce.
     */
    private static void check(AddBankCardActivity bank, String toast) {
        click(bank, R.id.submit_confirm_btn);
        waitForToast(toast);
    }

    /** From the withdraw screen's "+ 添加提现账户" to the form of the kind of account. */
    private static AddWithDrawAccountActivity addAccount(WithDrawApplyActivity apply, int kind) {
        click(apply, R.id.add_withdraw_account_layout);
        WithDrawAccountSelectActivity select = waitForNext(apply, WithDrawAccountSelectActivity.class);
        click(select, kind);
        return waitForNext(select, AddWithDrawAccountActivity.class);
    }

    /** Fills the form with the code the SMS brings and submits it; back on the withdraw screen. */
    private static WithDrawApplyActivity submit(AddWithDrawAccountActivity add, String account) {
        click(add, R.id.get_captcha_code);
        // The same 60-second countdown as on registration starts on the tap.
        assertEquals("60秒后可用", text(add, R.id.get_captcha_code));
        assertFalse(add.findViewById(R.id.get_captcha_code).isEnabled());
        // PHONE is the signed-in member's number; polling waits until the code request has reached
        // the server before the code is read.
        waitFor("sms code", () -> smsCode(PHONE) != null);
        type(add, R.id.account_info_et, account);
        type(add, R.id.name_et, "张三");
        type(add, R.id.id_no_et, "110105198808080023");
        type(add, R.id.captcha_code_et, smsCode(PHONE));
        click(add, R.id.submit_confirm_btn);
        WithDrawApplyActivity apply = waitForNext(add, WithDrawApplyActivity.class);
        waitFor("accounts", () -> !text(apply, R.id.available_balance_tv).isEmpty());
        return apply;
    }
}
