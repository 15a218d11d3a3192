/*
 * Checks the account screen in two modes. Opened from the user centre, it shows the seeded
 * member's name, phone and id number, with the commit button hidden. Opened with tag 0, it shows a
 * name field and a commit button instead. fillsInTheRealName walks the entry through an empty
 * field, then blanks, then a real name that is saved, after which a fresh screen reads the new
 * name back. waitForText polls because the values reach the screen from the server after setup.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.MainActivity;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountAndSecurityActivityTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @Test
    public void showsNamePhoneAndIdNumber() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.user_center_layout);
        // Both taps go to the same main activity, the user-centre tab first and then its account
        // entry.
        click(main, R.id.account_and_security_layout);
        AccountAndSecurityActivity account = waitForNext(main, AccountAndSecurityActivity.class);
        waitForText(account, R.id.user_account_tv, "张三");
        assertEquals("账户与安全", text(account, R.id.nav_title_tv));
        assertEquals(PHONE, text(account, R.id.user_phone_tv));
        assertEquals("110105198808080023", text(account, R.id.user_id_no_tv));
        assertFalse(account.findViewById(R.id.commit_btn).isShown());
    }

    @Test
    public void fillsInTheRealName() {
        AccountAndSecurityActivity account = nameEntry();
        click(account, R.id.commit_btn);
        // This toast ends in "~" while the server's refusal below does not, which tells the
        // screen's own empty check from the server's answer.
        waitForToast("姓名不能为空~");
        // blanks pass the screen's check; the server refuses them and the screen stays
        type(account, R.id.user_account_et, "  ");
        click(account, R.id.commit_btn);
        waitForToast("姓名不能为空");
        assertFalse(account.isFinishing());
        type(account, R.id.user_account_et, "张小三");
        click(account, R.id.commit_btn);
        waitForToast("恭喜您,添加成功~");
        // Only a successful save closes the entry screen.
        assertTrue(account.isFinishing());
        // A new screen built without the tag extra loads the saved name in display mode.
        waitForText(Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get(), R.id.user_account_tv, "张小三");
    }

    /** The screen as the home page's "我要购买" opens it for a member without a name (tag 0). */
    private static AccountAndSecurityActivity nameEntry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountAndSecurityActivity.class).putExtra("tag", 0);
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class, intent).setup().get();
        assertTrue(account.findViewById(R.id.commit_btn).isShown());
        // In entry mode the read-only name view is hidden behind the input field.
        assertFalse(account.findViewById(R.id.user_account_tv).isShown());
        return account;
    }

    private static void waitForText(final AccountAndSecurityActivity account, final int id, final String expected) {
        waitFor(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(account, id));
            }
        });
    }
}
