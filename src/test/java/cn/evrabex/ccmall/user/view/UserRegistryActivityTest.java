/*
 * Drives registration from the login screen through the SMS code to a first login. It also checks
 * the code button's 60-second countdown and the order in which the form's checks report errors.
 * askForCode must come first in each flow: it requests a code for NEW_PHONE so that smsCode can
 * read it back, and it proves the button disables at once. fill types the six fields below the
 * phone number, in the same order as the columns of the check table.
 */
package cn.evrabex.ccmall.user.view;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.AboutMallActivity;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserRegistryActivityTest {

    /**
     * The registration flow expects this number to be free after freshServer().
     */
    private static final String NEW_PHONE = "13700000000";
    private static final String ID_NO = "440305199501010014";

    @Before
    public void setUp() {
        freshServer();
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.registry_tv);
        UserRegistryActivity registry = waitForNext(login, UserRegistryActivity.class);
        type(registry, R.id.user_phone_number_et, NEW_PHONE);
        askForCode(registry);
        // The code read back from the server makes the code check pass, and the other values meet
        // every local check, so registration can go through.
        fill(registry, smsCode(NEW_PHONE), "王五", ID_NO, "100004", "abc123", "abc123");
        click(registry, R.id.confirm_btn);
        waitForToast("恭喜您注册成功！");
        // Success closes the registry, and the login screen beneath it is reused to sign in with
        // the new password.
        assertTrue(registry.isFinishing());

        type(login, R.id.user_phone_number_et, NEW_PHONE);
        type(login, R.id.password_et, "abc123");
        click(login, R.id.confirm_btn);
        waitForNext(login, AboutMallActivity.class);
    }

    @Test
    public void codeCountsDownFromSixtySeconds() {
        UserRegistryActivity registry = Robolectric.buildActivity(UserRegistryActivity.class).setup().get();
        click(registry, R.id.get_captcha_tv);
        // With no phone number the tap is refused by a toast and the button stays usable, so no
        // countdown starts.
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(registry.findViewById(R.id.get_captcha_tv).isEnabled());

        type(registry, R.id.user_phone_number_et, NEW_PHONE);
        askForCode(registry);
        // After 1 s the label reads 59; after 58 s in all the button is still disabled; after 61 s
        // it is past 60, reads "获取验证码" again and is enabled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后可用", text(registry, R.id.get_captcha_tv));
        ShadowLooper.idleMainLooper(57, TimeUnit.SECONDS);
        assertFalse(registry.findViewById(R.id.get_captcha_tv).isEnabled());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(registry, R.id.get_captcha_tv));
        assertTrue(registry.findViewById(R.id.get_captcha_tv).isEnabled());
    }

    @Test
    public void checksInTheirOrderThenTheServersRefusal() {
        UserRegistryActivity registry = Robolectric.buildActivity(UserRegistryActivity.class).setup().get();
        type(registry, R.id.user_phone_number_et, NEW_PHONE);
        askForCode(registry);
        String code = smsCode(NEW_PHONE);
        // Any value other than the issued code will do; this picks one that cannot equal it.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // Each row is phone, code, name, ID number, invite code, password, confirm password and
        // the expected toast. Each row mends the previous row's error and nothing after it, so the
        // toasts come out in the order the activity checks. The bad ID differs from ID_NO only in
        // its last digit.
        String[][] steps = {
                {"", "", "", "", "", "", "", "请输入11位手机号"},
                {NEW_PHONE, "", "", "", "", "", "", "验证码不能为空"},
                {NEW_PHONE, wrong, "", "", "", "", "", "验证码错误!"},
                {NEW_PHONE, code, "", "", "", "", "", "姓名不可为空!"},
                {NEW_PHONE, code, "王五", "440305199501010015", "", "", "", "不是有效身份证号"},
                {NEW_PHONE, code, "王五", ID_NO, "", "", "", "邀请码不能为空"},
                {NEW_PHONE, code, "王五", ID_NO, "100004", "", "", "密码不能为空"},
                {NEW_PHONE, code, "王五", ID_NO, "100004", "abc123", "", "确认密码不能为空"},
                {NEW_PHONE, code, "王五", ID_NO, "100004", "abc123", "abc12", "两次输入密码不一致!"},
        };
        for (String[] step : steps) {
            type(registry, R.id.user_phone_number_et, step[0]);
            fill(registry, step[1], step[2], step[3], step[4], step[5], step[6]);
            click(registry, R.id.confirm_btn);
            assertEquals(step[7], ShadowToast.getTextOfLatestToast());
        }
        // Invite code 999999 passes every local check, so the refusal comes from the server and
        // the screen stays open.
        fill(registry, code, "王五", ID_NO, "999999", "abc123", "abc123");
        click(registry, R.id.confirm_btn);
        waitForToast("邀请码不存在");
        assertFalse(registry.isFinishing());
    }

    /** Taps "获取验证码" and waits for the SMS. */
    private static void askForCode(UserRegistryActivity registry) {
        click(registry, R.id.get_captcha_tv);
        // The label and the disabled state change on the tap itself, before the toast that
        // confirms the SMS.
        assertEquals("60秒后可用", text(registry, R.id.get_captcha_tv));
        assertFalse(registry.findViewById(R.id.get_captcha_tv).isEnabled());
        waitForToast("短信验证码已发送到您的手机，请查收！");
    }

    private static void fill(UserRegistryActivity registry, String code, String name, String idNo, String inviteCode,
                             String password, String confirmPassword) {
        type(registry, R.id.captcha_et, code);
        type(registry, R.id.name_et, name);
        type(registry, R.id.id_no_et, idNo);
        type(registry, R.id.invite_code_et, inviteCode);
        type(registry, R.id.password_et, password);
        type(registry, R.id.confirm_password_et, confirmPassword);
    }
}
