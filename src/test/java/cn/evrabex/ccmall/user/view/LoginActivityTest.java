package cn.evrabex.ccmall.user.view;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.AboutMallActivity;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;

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
        waitForNext(login, AboutMallActivity.class);
        assertEquals(USER_ID, PreferenceManager.getInt("userId", 0));
    }
}
