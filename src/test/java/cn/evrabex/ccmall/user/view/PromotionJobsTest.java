/*
 * Drives the mall's promotion features against the test server: inviting and sharing, the team
 * list, reminders to members who have not yet bought, and the message hub with its unread counts.
 * Each test first builds its members through member(), which registers them, gives them an address
 * and has them buy through the server's own calls, so every screen reads state that those paths
 * produced. The screens load asynchronously, so each assertion first waits with waitFor for a
 * visible sign of the answer. Then layOut, button and callFromDialog take the place of a real
 * layout pass and the user's taps.
 */
package cn.evrabex.ccmall.user.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.FriendlyReminderActivity;
import cn.evrabex.ccmall.home.view.InviteMemberActivity;
import cn.evrabex.ccmall.home.view.MainActivity;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting, the team, the reminders and the notices: all rest on members' purchases, made through the server's paths. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @Test
    public void threePurchasesOpenInvitingAndSharing() {
        // Three purchases are what the next-action entry accepts; the following test shows that
        // two are refused.
        member(PHONE, null, 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.next_action_layout);
        // waitForNext gives the screen the main screen started; its codes arrive later, so the
        // first one is awaited before both are read.
        final InviteMemberActivity invite = waitForNext(main, InviteMemberActivity.class);
        waitFor("codes", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(invite, R.id.invite_code_one_tv).equals("100004");
            }
        });
        assertEquals("100005", text(invite, R.id.invite_code_two_tv));
        click(invite, R.id.nav_more_iv);
        // The first item of the more menu shares. The started intent wraps the send intent under
        // EXTRA_INTENT, and its text must link to the first invite code.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent send = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("share?code=100004"));
    }

    @Test
    public void tooFewPurchasesGiveNoInvitePermission() {
        member(PHONE, null, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.next_action_layout);
        waitFor("no permission dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The stored buyNum reaching 2, the seed member's purchases, marks that the answer
                // has been handled, so the dialog read next is the refusal.
                return PreferenceManager.getInt("buyNum", -1) == 2;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        // Confirming only closes the dialog; no invite screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // the mall left before the answer comes: the late answer is dropped
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        click(left.get(), R.id.next_action_layout);
        // The screen is destroyed while its request is still out. The one-second wait lets the
        // answer arrive, and the test passes only if handling it on a gone screen does not fail.
        left.pause().stop().destroy();
        final long until = System.currentTimeMillis() + 1000;
        waitFor("the late answer", () -> System.currentTimeMillis() > until);
    }

    @Test
    public void myPromotionShowsTheTeamAndCallsAMember() {
        member(PHONE, null, 1);
        // The inner call registers 13700000001 under the seed's code 100004 with two purchases and
        // returns his first code. 13700000002 then joins under that code with none, giving a team
        // two levels deep below the seed member.
        member("13700000002", member("13700000001", "100004", 2), 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.user_center_layout);
        click(main, R.id.my_promotion_layout);
        final MyPromotionActivity promotion = waitForNext(main, MyPromotionActivity.class);
        final ExpandableListView team = (ExpandableListView) promotion.findViewById(R.id.promotion_lv);
        waitFor("team", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A set adapter is the sign that the team answer has been handled.
                return team.getExpandableListAdapter() != null;
            }
        });
        assertEquals("本人 ：张三", text(promotion, R.id.tv_name));
        assertEquals("已购买1单", text(promotion, R.id.tv_order_one));
        assertEquals("手机号 ：13800000000", text(promotion, R.id.tv_phone_number));
        // 100002 is the seed member's inviter code as the fresh server holds it.
        assertEquals("上级邀请码 ：100002", text(promotion, R.id.tv_up_invite_number));
        assertEquals("自身邀请码 ：100004,100005", text(promotion, R.id.tv_my_invite_number));
        // Without a measure and layout pass the list has no child views, so getChildCount would be
        // 0.
        layOut(team);
        // Only the directly invited member is a group; the member he invited is a child, shown
        // once the group is clicked.
        assertEquals(1, team.getChildCount());
        View first = team.getChildAt(0);
        assertEquals("已购买2单", ((TextView) first.findViewById(R.id.tv_order_one)).getText().toString());
        assertEquals("上级邀请码 ：100004", ((TextView) first.findViewById(R.id.tv_up_invite_number)).getText().toString());
        team.performItemClick(first, 0, team.getItemIdAtPosition(0));
        layOut(team);
        // After expanding, position 1 is the child row of the member two levels down.
        TextView second = (TextView) team.getChildAt(1).findViewById(R.id.tv_number);
        assertEquals("13700000002", second.getText().toString());
        second.performClick();
        callFromDialog(promotion, "13700000002");
    }

    @Test
    public void remindersNameMembersStillShopping() {
        // Of the two invited members only the one with no purchases should be reminded; the one
        // with 3 is left out, so the list holds 1 row.
        member("13700000001", "100004", 0);
        member("13700000002", "100005", 3);
        final FriendlyReminderActivity reminders = Robolectric.buildActivity(FriendlyReminderActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) reminders.findViewById(R.id.friendly_rv);
        waitFor("reminders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(1, list.getAdapter().getItemCount());
        layOut(list);
        TextView row = (TextView) list.getChildAt(0).findViewById(R.id.friendly_tv);
        // The row names only the member with no purchases. His number is a clickable span, tapped
        // on the next line, which opens the same call dialog as the team list.
        assertTrue(row.getText().toString().contains("13700000001"));
        ((Spanned) row.getText()).getSpans(0, row.length(), ClickableSpan.class)[0].onClick(row);
        callFromDialog(reminders, "13700000001");
    }

    @Test
    public void messagesShowTheCountsThenTheNotices() {
        member(PHONE, null, 1);
        // Two payments, one by the seed member and one by his invitee, give the counts the hub
        // should show: 2 order notices and 1 friend-shopping notice.
        member("13700000001", "100004", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.message_layout);
        final SystemMessageDetailActivity hub = waitForNext(main, SystemMessageDetailActivity.class);
        waitFor("counts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(hub, R.id.order_message_count_tv).equals("2");
            }
        });
        assertEquals("1", text(hub, R.id.buy_message_count_tv));
        click(hub, R.id.buy_message_layout);
        assertEquals("好友购物", newestNotice(waitForNext(hub, SystemMessageListActivity.class), 1));
        // Restarting the hub after its list was opened makes it fetch the counts again. Opening
        // the list marked the friend-shopping notice read, so its count falls to 0.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(hub);
        waitFor("read notices no longer counted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(hub, R.id.buy_message_count_tv).equals("0");
            }
        });
        click(hub, R.id.order_message_layout);
        // The order list holds both payment notices, and the newest is the one checked.
        assertEquals("支付成功", newestNotice(waitForNext(hub, SystemMessageListActivity.class), 2));
    }

    @Test
    public void messagesRefusedWithoutLogin() {
        // A userId of 0 marks nobody logged in; the hub then refuses with a toast instead of
        // loading.
        PreferenceManager.putInt("userId", 0);
        Robolectric.buildActivity(SystemMessageDetailActivity.class).setup();
        waitForToast("请先登录");
    }

    /** The title of the newest notice, once the list shows the expected number of them. */
    private static String newestNotice(SystemMessageListActivity screen, final int count) {
        final ListView list = (ListView) screen.findViewById(R.id.message_lv);
        waitFor("notices", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
        // The row is built straight from the adapter at position 0, the newest, so no layout pass
        // is needed.
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(R.id.message_type_tv)).getText().toString();
    }

    private static void layOut(View list) {
        // Exact sizes of 1080 by 1920 force a full measure and layout, so the list creates and
        // attaches the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Confirms the "是否呼叫" dialog and checks the dialler gets the number. */
    private static void callFromDialog(Activity screen, String phone) {
        // The dialog's button is found by its 呼叫 text in the window's view tree.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫").performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    /**
     * Searches the tree depth-first for the first Button whose text equals the given one exactly.
     * It answers null when none matches, and the caller then fails with a NullPointerException.
     */
    private static View button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Puts a member in the state a test needs through the server's own paths: registers him with the inviter's code
     * (none: the seed member), gives him an address and has him buy goods 3 the given number of times, each paid by the
     * provider callback. Answers his first invite code.
     */
    private static String member(String phone, String inviteCode, int purchases) {
        // With no inviter code the member is the seed member, who already exists, so registration
        // is skipped and USER_ID is used.
        int id = USER_ID;
        if (inviteCode != null) {
            // The test server's reply carries the verification code, so registration can use it
            // directly.
            String code = post("/cms/user/sendPhoneCode.action", "phone", phone).getJSONObject("data").getString("code");
            // The name is 会员 plus the phone's last two digits, e.g. 13700000001 gives 会员01.
            id = post("/cms/user/userRegister.action", "phone", phone, "pwd", PASSWORD, "name", "会员" + phone.substring(9),
                    "invitedCode", inviteCode, "verifyCode", code).getJSONObject("data").getIntValue("id");
        }
        // Type 1 adds the address. The reply lists the addresses, and the first one's id is used
        // for every order.
        int address = post("/cms/order/receiveAddress.action", "type", 1, "userID", id, "recvName", "a", "phone", phone, "address", "a")
                .getJSONArray("data").getJSONObject(0).getIntValue("id");
        for (int i = 0; i < purchases; i++) {
            // Each purchase puts goods 3 in the cart (type 2), takes the first cart entry's id and
            // orders it to the address.
            int cart = post("/cms/goods/getShopcar.action", "type", 2, "goodsID", 3, "userID", id)
                    .getJSONArray("data").getJSONObject(0).getIntValue("shopcarID");
            String order = post("/cms/order/createOrder.action", "userID", id, "goodsCarID", cart, "addressID", address)
                    .getJSONObject("data").getString("orderNum");
            // The payment provider's callback is posted by hand so the order counts as paid.
            post("/cms/order/wxnotify.action", "orderNum", order);
        }
        // The invite call's reply gives the member's invite code, which the tests use as his first
        // code (100004 for the seed).
        return post("/cms/home/iwillInvit.action", "userID", id).getJSONObject("data").getString("invitedCode");
    }
}
