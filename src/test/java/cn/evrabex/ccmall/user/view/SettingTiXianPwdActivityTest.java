/*
 * Sets and changes the withdraw password through its screen and checks the screen's input checks
 * in order. The screen takes the phone the home page stored in preferences, asks the server for an
 * SMS code, then submits. Success is judged by the screen finishing and by passwordIs asking the
 * server. code and passwordIs are package-visible so the alter-password test reuses them.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.SettingActivity;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.utils.MD5Utils;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTiXianPwdActivityTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
        // as the home page leaves it (returnPhone)
        PreferenceManager.putString("phoneNo", PHONE);
    }

    @Test
    public void settingsSetTheWithdrawPassword() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.setting_withdraw_pwd_layout);
        SettingTiXianPwdActivity set = waitForNext(settings, SettingTiXianPwdActivity.class);
        assertEquals("设置提现密码", text(set, R.id.nav_title_tv));
        // The phone comes from the stored phoneNo and cannot be edited.
        assertEquals(PHONE, text(set, R.id.phone_number_et));
        assertFalse(set.findViewById(R.id.phone_number_et).isFocusable());
        commit(set, "135790");
        // Setting the password opens the withdraw screen, and this one finishes.
        waitForNext(set, WithDrawApplyActivity.class);
        waitForToast("设置提现密码成功！");
        assertTrue(set.isFinishing());
        assertTrue(passwordIs("135790"));
    }

    @Test
    public void secondModeChangesIt() {
        WithDrawApplyActivityTest.withdrawPassword();
        SettingTiXianPwdActivity change = Robolectric.buildActivity(SettingTiXianPwdActivity.class,
                new Intent().putExtra("tag", 1)).setup().get();
        assertEquals("修改提现密码", text(change, R.id.nav_title_tv));
        commit(change, "246801");
        waitForToast("修改提现密码成功！");
        waitFor("changed", () -> change.isFinishing());
        assertTrue(passwordIs("246801"));
        // The PIN set by withdrawPassword no longer matches, so the password was replaced.
        assertFalse(passwordIs(WithDrawApplyActivityTest.PIN));
    }

    @Test
    public void checksInTheirOrder() {
        // An empty stored phone leaves the field empty, so the phone check comes first for both
        // buttons.
        PreferenceManager.putString("phoneNo", "");
        SettingTiXianPwdActivity set = Robolectric.buildActivity(SettingTiXianPwdActivity.class).setup().get();
        check(set, R.id.get_verify_number, "请输入11位手机号");
        check(set, R.id.commit_btn, "请输入11位手机号");
        type(set, R.id.phone_number_et, PHONE);
        check(set, R.id.commit_btn, "验证码不能为空");
        type(set, R.id.verify_number_et, "123456");
        check(set, R.id.commit_btn, "请设置提现密码");
        type(set, R.id.setting_pwd_et, "135790");
        check(set, R.id.commit_btn, "确认提现密码不可为空");
        type(set, R.id.confirm_pwd_et, "135791");
        // No code has been asked for yet, so the typed one is wrong. This toast carries an
        // exclamation mark; the server's refusal below does not.
        check(set, R.id.commit_btn, "验证码错误!");
        code(set);
        check(set, R.id.commit_btn, "两次输入的提现密码不相同!");
        // a newer code sent to the phone meanwhile: the server refuses, and nothing is announced
        type(set, R.id.confirm_pwd_et, "135790");
        // Asking the server directly for a newer code makes the typed one stale, which only the
        // server can notice.
        post("/cms/user/sendPhoneCode.action", "phone", PHONE);
        check(set, R.id.commit_btn, "验证码错误");
        // The refused submit starts no withdraw screen, does not finish, and leaves the password
        // unset.
        assertNull(shadowOf(set).getNextStartedActivity());
        assertFalse(set.isFinishing());
        assertFalse(passwordIs("135790"));
    }

    private static void check(SettingTiXianPwdActivity set, int button, String toast) {
        // Clears earlier toasts so the same text from a previous step cannot satisfy the wait.
        ShadowToast.reset();
        click(set, button);
        waitForToast(toast);
    }

    /** Asks for the SMS code and types it in once it has come. */
    static void code(android.app.Activity screen) {
        click(screen, R.id.get_verify_number);
        // The button turns into a 60-second countdown as soon as it is tapped; the toast follows
        // the server's answer.
        assertEquals("60秒后可用", text(screen, R.id.get_verify_number));
        waitForToast("短信验证码已发送到您的手机，请查收！");
        // smsCode reads the code sent to the phone now shown in the field, so this works for
        // whichever phone the caller typed.
        type(screen, R.id.verify_number_et, smsCode(text(screen, R.id.phone_number_et)));
    }

    private static void commit(SettingTiXianPwdActivity set, String pin) {
        // The code is asked for first, so the countdown and toast checks run before the PIN is
        // typed twice.
        code(set);
        type(set, R.id.setting_pwd_et, pin);
        type(set, R.id.confirm_pwd_et, pin);
        click(set, R.id.commit_btn);
    }

    /** Whether the server takes the PIN as the withdraw password, as the withdraw screen asks it. */
    static boolean passwordIs(String pin) {
        // The PIN is hashed twice with MD5 before it is sent, and the reply's success flag is the
        // answer.
        return post("/cms/user/returnResult.action", "userID", USER_ID,
                "userPassword", MD5Utils.encode(MD5Utils.encode(pin))).getBooleanValue("success");
    }
}
