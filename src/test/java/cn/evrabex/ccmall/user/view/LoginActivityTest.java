/*
 * Checks the login screen against a fresh server. Whether this device has logged in before is kept
 * in the istwo shared preferences under isTwo. Without it, a good login leads to
 * AboutMallActivity. With it, a good login leads straight to MainActivity and also logs in to the
 * chat client, whose connection listener the test watches. Saved userName and userPassword make
 * the screen fill in the phone and log in by itself on setup. The last test steps through the
 * input checks in the order the screen applies them.
 */
package cn.evrabex.ccmall.user.view;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.AboutMallActivity;
import cn.evrabex.ccmall.home.view.MainActivity;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        freshServer();
    }

    @Test
    public void firstLoginGoesToAboutTheMall() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_phone_number_et, PHONE);
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.confirm_btn);
        AboutMallActivity about = waitForNext(login, AboutMallActivity.class);
        // A good login stores the user id and password. The wrong-password test checks that these
        // same keys stay at their defaults.
        assertEquals(USER_ID, PreferenceManager.getInt("userId", 0));
        assertEquals(PASSWORD, PreferenceManager.getString("userPassword", ""));
        assertEquals("进入商城", text(about, R.id.menuView));
        click(about, R.id.menuView);
        waitForNext(about, MainActivity.class);
    }

    @Test
    public void laterLoginGoesToTheMallAndLogsInToTheChat() {
        secondLoginOnThisDevice();
        // A one-element array so the anonymous listener can set a flag that the wait condition
        // reads.
        final boolean[] chatConnected = new boolean[1];
        // The listener is added before the activity is built, so a connection made during login is
        // not missed.
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                chatConnected[0] = true;
            }

            @Override
            public void onDisconnected(int error) {
            }
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_phone_number_et, PHONE);
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.confirm_btn);
        waitForNext(login, MainActivity.class);
        waitFor("chat login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chatConnected[0];
            }
        });
    }

    @Test
    public void savedCredentialsLogInByThemselves() {
        secondLoginOnThisDevice();
        PreferenceManager.putString("userName", PHONE);
        PreferenceManager.putString("userPassword", PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The saved name is shown in the phone field before the automatic login goes on to
        // MainActivity.
        assertEquals(PHONE, text(login, R.id.user_phone_number_et));
        waitForNext(login, MainActivity.class);
        assertEquals(USER_ID, PreferenceManager.getInt("userId", 0));
    }

    @Test
    public void checksInTheirOrderAndAWrongPasswordIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.confirm_btn);
        assertEquals("手机号不能为空", text(login, R.id.error_tip_info_tv));
        // Ten digits fail the 11-digit check, and the phone must be right before the password is
        // looked at.
        type(login, R.id.user_phone_number_et, "1380000000");
        click(login, R.id.confirm_btn);
        assertEquals("请输入11位手机号", text(login, R.id.error_tip_info_tv));
        type(login, R.id.user_phone_number_et, PHONE);
        click(login, R.id.confirm_btn);
        assertEquals("密码不能为空", text(login, R.id.error_tip_info_tv));
        // The empty-password message shows both in the error view and as a toast.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.password_et, "654321");
        click(login, R.id.confirm_btn);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // The defaults 0 and "" show that the refused login stored neither id nor password.
        assertEquals(0, PreferenceManager.getInt("userId", 0));
        assertEquals("", PreferenceManager.getString("userPassword", ""));
    }

    /** This device has logged in before. */
    private static void secondLoginOnThisDevice() {
        // Mode 0 is Context.MODE_PRIVATE. commit writes at once, so the LoginActivity built next
        // sees isTwo.
        RuntimeEnvironment.getApplication().getSharedPreferences("istwo", 0).edit().putBoolean("isTwo", true).commit();
    }
}
