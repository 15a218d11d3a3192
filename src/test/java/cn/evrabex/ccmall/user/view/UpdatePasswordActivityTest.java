/*
 * Covers the login-password screen in its two modes. One recovers a forgotten password from the
 * login screen, checked against the member's ID number; the other changes it from account and
 * security, checked against the old password. Both modes need an SMS code and share one form,
 * whose five fields fill types in one fixed order. Each success is proven by logging in with the
 * new password. Each failure is proven by the server's refusal after the local checks have run in
 * order.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.AboutMallActivity;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    /**
     * The ID number the server accepts for the seed member; the forgotten mode is refused with any
     * other.
     */
    private static final String ID_NO = "110105198808080023";

    @Before
    public void setUp() {
        freshServer();
    }

    @Test
    public void forgottenPasswordIsReplacedThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_password_tv);
        UpdatePasswordActivity update = waitForNext(login, UpdatePasswordActivity.class);
        assertEquals("找回密码", text(update, R.id.nav_title_tv));
        type(update, R.id.user_phone_number_et, PHONE);
        // The code is asked for before the form is filled, so smsCode has one to read.
        askForCode(update);
        fill(update, smsCode(PHONE), ID_NO, "", "abc123", "abc123");
        click(update, R.id.confirm_btn);
        waitForToast("修改成功，请重新登录!");
        assertTrue(update.isFinishing());
        // The login screen is still there below the finished form; logging in with the new
        // password must reach the next screen.
        logsIn(login, "abc123");
    }

    @Test
    public void changedPasswordThenLogsIn() {
        UpdatePasswordActivity update = waitForNext(changeMode(), UpdatePasswordActivity.class);
        assertEquals("修改密码", text(update, R.id.nav_title_tv));
        assertEquals(PHONE, text(update, R.id.user_phone_number_et));
        // In change mode the phone comes from the stored phoneNo and is locked.
        assertFalse(update.findViewById(R.id.user_phone_number_et).isFocusable());
        askForCode(update);
        // Change mode takes the old and the new password, with no ID number or repetition.
        fill(update, smsCode(PHONE), "", PASSWORD, "abc123", "");
        click(update, R.id.confirm_btn);
        waitForToast("修改成功，请重新登录!");
        assertTrue(update.isFinishing());
        logsIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "abc123");
    }

    @Test
    public void forgottenPasswordChecksInTheirOrderThenTheServersRefusal() {
        // The 忘记密码 extra selects the forgotten mode when the screen is built directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class).putExtra("忘记密码", 0);
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class, intent).setup().get();
        click(update, R.id.confirm_btn);
        // Local checks toast at once, so the latest toast is read without waiting.
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(update, R.id.user_phone_number_et, PHONE);
        askForCode(update);
        String code = smsCode(PHONE);
        // Each step lists code, ID number, new password, repetition and the expected toast, adding
        // one field at a time so each toast shows the next check. 110105198808080024 differs from
        // ID_NO only in its last character and fails the screen's own validity check.
        String[][] steps = {
                {"", "", "", "", "验证码不能为空"},
                {wrong(code), "", "", "", "验证码错误!"},
                {code, "", "", "", "新密码不能为空"},
                {code, "", "abc123", "", "身份证号不能为空"},
                {code, "110105198808080024", "abc123", "", "不是有效身份证号"},
                {code, ID_NO, "abc123", "abc12", "两次输入密码不一致!"},
        };
        for (String[] step : steps) {
            fill(update, step[0], step[1], "", step[2], step[3]);
            click(update, R.id.confirm_btn);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // A valid ID number that is not the member's passes every local check; only the server
        // refuses it, so its toast is awaited.
        fill(update, code, "110101199003070011", "", "abc123", "abc123");
        click(update, R.id.confirm_btn);
        waitForToast("身份证号不符");
        assertFalse(update.isFinishing());
    }

    @Test
    public void changeChecksInTheirOrderThenTheServersRefusal() {
        UpdatePasswordActivity update = waitForNext(changeMode(), UpdatePasswordActivity.class);
        askForCode(update);
        String code = smsCode(PHONE);
        // Here each step is code, old password, new password and toast; the last shows that an old
        // password equal to the new one is refused.
        String[][] steps = {
                {"", "", "", "验证码不能为空"},
                {wrong(code), "", "", "验证码错误!"},
                {code, "", "", "新密码不能为空"},
                {code, "", "abc123", "旧密码不能为空"},
                {code, "abc123", "abc123", "两次输入密码不能一致!"},
        };
        for (String[] step : steps) {
            fill(update, step[0], "", step[1], step[2], "");
            click(update, R.id.confirm_btn);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // A wrong old password passes the local checks and is refused by the server.
        fill(update, code, "", "654321", "abc123", "");
        click(update, R.id.confirm_btn);
        waitForToast("原密码错误");
        assertFalse(update.isFinishing());
    }

    /** The logged-in member taps "修改登录密码" in account and security. */
    private static AccountAndSecurityActivity changeMode() {
        // Logs in and stores the phone as the home page would, then opens the form from account
        // and security; the caller waits for it to start.
        loggedIn();
        PreferenceManager.putString("phoneNo", PHONE); // as the home page leaves it
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        click(account, R.id.update_password_layout);
        return account;
    }

    private static void askForCode(UpdatePasswordActivity update) {
        click(update, R.id.get_captcha_tv);
        // Tapping starts the 60-second countdown at once; the toast follows the server's answer.
        assertEquals("60秒后可用", text(update, R.id.get_captcha_tv));
        waitForToast("短信验证码已发送到您的手机，请查收！");
    }

    private static String wrong(String code) {
        // Gives six digits that differ from the real code, switching to 111111 when the real one
        // is 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    /**
     * The ids do not follow their roles: password_et holds the old password, confirm_password_et
     * the new one and pass_word_et its repetition, as the steps' toasts show. Every field is typed
     * each time, so an empty argument leaves that field blank.
     */
    private static void fill(UpdatePasswordActivity update, String code, String idNo, String oldPassword,
                             String newPassword, String again) {
        type(update, R.id.captcha_et, code);
        type(update, R.id.id_no_et, idNo);
        type(update, R.id.password_et, oldPassword);
        type(update, R.id.confirm_password_et, newPassword);
        type(update, R.id.pass_word_et, again);
    }

    private static void logsIn(LoginActivity login, String password) {
        type(login, R.id.user_phone_number_et, PHONE);
        type(login, R.id.password_et, password);
        click(login, R.id.confirm_btn);
        // Reaching the about-mall screen is the sign that the login succeeded.
        waitForNext(login, AboutMallActivity.class);
    }
}
