/*
 * Changes the withdraw password from settings, then checks the alter screen's input checks in
 * order, ending with the server's refusal. setUp first gives the seed member a withdraw password,
 * so the change has one to replace and the failing test can prove through passwordIs that it
 * survived. code and passwordIs are shared with the set-password test.
 */
package cn.evrabex.ccmall.user.view;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.SettingActivity;

import static cn.evrabex.ccmall.TestSupport.*;
import static cn.evrabex.ccmall.user.view.SettingTiXianPwdActivityTest.code;
import static cn.evrabex.ccmall.user.view.SettingTiXianPwdActivityTest.passwordIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingAlterPwdActivityTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
        WithDrawApplyActivityTest.withdrawPassword();
    }

    @Test
    public void settingsChangeTheWithdrawPassword() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.alter_withdraw_pwd_layout);
        SettingAlterPwdActivity alter = waitForNext(settings, SettingAlterPwdActivity.class);
        assertEquals("修改提现密码", text(alter, R.id.nav_title_tv));
        type(alter, R.id.phone_number_et, PHONE);
        code(alter);
        // old_pwd_et takes the new password and new_pwd_et its repetition, as the order of the
        // check toasts below shows.
        type(alter, R.id.old_pwd_et, "112233");
        type(alter, R.id.new_pwd_et, "112233");
        click(alter, R.id.commit_btn);
        waitForToast("修改提现密码成功！");
        assertTrue(alter.isFinishing());
        assertTrue(passwordIs("112233"));
    }

    @Test
    public void checksInTheirOrderAndTheServersRefusal() {
        SettingAlterPwdActivity alter = Robolectric.buildActivity(SettingAlterPwdActivity.class).setup().get();
        check(alter, "请输入11位手机号");
        type(alter, R.id.phone_number_et, "1390000000");
        click(alter, R.id.get_verify_number);
        // A ten-digit phone sends no code: the button stays enabled instead of counting down.
        assertTrue(alter.findViewById(R.id.get_verify_number).isEnabled());
        // another member's phone: its code passes here, the server refuses it
        type(alter, R.id.phone_number_et, "13900000000");
        check(alter, "验证码不能为空");
        type(alter, R.id.verify_number_et, "000000");
        check(alter, "验证码错误!");
        code(alter);
        check(alter, "请输入新提现密码");
        type(alter, R.id.old_pwd_et, "112233");
        check(alter, "请再次输入新提现密码");
        type(alter, R.id.new_pwd_et, "112234");
        check(alter, "两次输入的密码不相同");
        type(alter, R.id.new_pwd_et, "112233");
        // Every local check passes now. 手机号不符 is the server's answer, and the password stays the
        // one set in setUp.
        check(alter, "手机号不符");
        assertFalse(alter.isFinishing());
        assertTrue(passwordIs(WithDrawApplyActivityTest.PIN));
    }

    private static void check(SettingAlterPwdActivity alter, String toast) {
        // Clearing the toasts first means only the toast this click shows can satisfy the wait,
        // not an identical one from an earlier step.
        ShadowToast.reset();
        click(alter, R.id.commit_btn);
        waitForToast(toast);
    }
}
