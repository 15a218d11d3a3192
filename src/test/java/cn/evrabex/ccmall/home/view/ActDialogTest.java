/*
 * Checks how the app reacts when the EMClient reports a disconnect. Code 2 leaves the member
 * logged in and starts nothing. Code 206 clears isLogined and starts ActDialog, whose single
 * confirm button opens LoginActivity as a new task with the saved password blanked and the phone
 * filled in. The helper nextScreen reads intents started anywhere in the application.
 */
package cn.evrabex.ccmall.home.view;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.view.LoginActivity;
import cn.evrabex.mvp.MainApplication;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActDialogTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
        // A password is saved so the test can see it blanked after confirming.
        PreferenceManager.putString("userPassword", PASSWORD);
    }

    @Test
    public void loggedInElsewhereLeadsToLoginWithThePasswordCleared() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the later code 206 may log out. This first disconnect must start no screen and
        // leave the login flag set.
        EMClient.getInstance().notifyDisconnected(2);
        ShadowLooper.idleMainLooper();
        assertNull(nextScreen(app));
        // The default false means a true result proves the flag is still stored.
        assertTrue(MainApplication.getMainPreferences().getBoolean("isLogined", false));

        EMClient.getInstance().notifyDisconnected(206);
        ShadowLooper.idleMainLooper();
        // The default is true here, so a false result proves the flag was written as false.
        assertFalse(MainApplication.getMainPreferences().getBoolean("isLogined", true));
        Intent next = nextScreen(app);
        assertEquals(ActDialog.class.getName(), next.getComponent().getClassName());
        // The dialog's screen is built from the intent the application started, so it gets the
        // same extras.
        ActDialog act = Robolectric.buildActivity(ActDialog.class, next).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("你的账号在其它设备上登录啦！如果非本人操作，为保障账户安全，建议立即修改登录密码！",
                ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
        // The cancel button is hidden, so confirming is the only way out.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_tv).getVisibility());
        dialog.findViewById(R.id.confirm_tv).performClick();
        ShadowLooper.idleMainLooper();

        Intent login = nextScreen(app);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are compared for equality, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The password is expected to be blank rather than removed: a removed key would return the
        // null default.
        assertEquals("", PreferenceManager.getString("userPassword", null));
        assertFalse(dialog.isShowing());
        // LoginActivity, built from the same intent, shows the seed phone in its phone field.
        assertEquals(PHONE, text(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), R.id.user_phone_number_et));
    }

    /** The next screen started anywhere in the app (intents without a component are passed over). */
    private static Intent nextScreen(Application app) {
        // This reads the application's queue, because ActDialog is started from the application
        // rather than an activity. It consumes intents, drops implicit ones, and returns null when
        // none is left.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }
}
