/*
 * Tests the address list and its add-and-edit form, reached from the user centre, from an order's
 * confirmation or built directly. The list, its row views and its adapter are kept in fields:
 * rows() waits for the addresses and records what it saw, row() hands out those views, and
 * reloaded() waits for a new adapter after a save or a change of default. saved() delivers the
 * form's result to the list by hand, since Robolectric does not pass an activity's result back by
 * itself. pick() drives the region dialog's wheels as a person would, and server calls read back
 * the stored default.
 */
package cn.evrabex.ccmall.user.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.TestSupport;
import cn.evrabex.ccmall.home.view.MainActivity;
import cn.evrabex.ccmall.home.view.OrderConfirmActivity;
import cn.evrabex.ccmall.user.vo.UserAddressListVo;
import cn.evrabex.mvp.manager.PreferenceManager;

import static cn.evrabex.ccmall.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAddressManageActivityTest {

    /**
     * The seed address as its row reads: name, phone, street, the default mark and the two
     * buttons.
     */
    private static final String SEED = "张三 13800000000 科技园1号 默认地址 编辑 删除";
    /**
     * The last row is always the add row, even when there is no address.
     */
    private static final String FOOTER = "+ 新增收货地址";

    /** The address list of the test, which takes the edit and delete events, and what its rows last showed. */
    private UserAddressManageActivity list;
    /**
     * Views of the rows rows() last read; stale after a reload until rows() runs again.
     */
    private List<View> rowViews;
    /**
     * The adapter rows() last saw; reloaded() waits for it to be replaced.
     */
    private RecyclerView.Adapter read;

    @Before
    public void setUp() {
        freshServer();
        loggedIn();
    }

    @After
    public void tearDown() {
        // the event bus outlives the test: a list left registered would take the next test's events
        if (list != null && EventBus.getDefault().isRegistered(list)) {
            EventBus.getDefault().unregister(list);
        }
    }

    @Test
    public void userCenterListsAndAddsAnAddress() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.user_center_layout);
        click(main, R.id.address_all_layout);
        list = waitForNext(main, UserAddressManageActivity.class);
        assertEquals(Arrays.asList(SEED, FOOTER), rows());

        row(1).performClick();
        AddNewUserAddressActivity add = waitForNext(list, AddNewUserAddressActivity.class);
        assertEquals("新增地址", text(add, R.id.nav_title_tv));
        type(add, R.id.user_name_tv, "王五");
        type(add, R.id.user_phone_tv, "13700000000");
        // Wheel positions 1, 1 and 2 give the region asserted next.
        pick(add, 1, 1, 2);
        assertEquals("浙江省宁波市鄞州区", text(add, R.id.user_address_tv));
        type(add, R.id.user_detail_address_tv, "中山路8号");
        // Checking the box makes the new address the default, so the seed row loses its default
        // mark.
        click(add, R.id.item_select_cb);
        saved(add);
        assertEquals(Arrays.asList("张三 13800000000 科技园1号 编辑 删除", "王五 13700000000 中山路8号 默认地址 编辑 删除", FOOTER), rows());
        // The payment call answers the default address, whose province is now the new one.
        assertEquals("浙江省", post("/cms/order/topay.action", "userID", USER_ID).getJSONObject("data").getString("province"));
    }

    @Test
    public void theFormChecksItsFieldsInOrderAndShowsTheServersRefusal() {
        // With nobody logged in, every local check can run and the last step meets the server's
        // refusal.
        PreferenceManager.putInt("userId", 0);
        AddNewUserAddressActivity add = Robolectric.buildActivity(AddNewUserAddressActivity.class).setup().get();
        click(add, R.id.menuView);
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.user_name_tv, "王五");
        click(add, R.id.menuView);
        assertEquals("手机号码不能为空!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.user_phone_tv, "13700000000");
        type(add, R.id.user_detail_address_tv, "中山路8号");
        click(add, R.id.menuView);
        assertEquals("收货地址不能为空!", ShadowToast.getTextOfLatestToast());
        // With a region chosen the check moves on to the street, where a single space counts as
        // empty.
        pick(add, 0, 0, 0);
        type(add, R.id.user_detail_address_tv, " ");
        click(add, R.id.menuView);
        assertEquals("详细地址不能为空!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.user_detail_address_tv, "中山路8号");
        click(add, R.id.menuView);
        waitForToast("请先登录");
        assertFalse(add.isFinishing());
        // Type 3 lists the member's addresses: still only the seed one.
        assertEquals(1, post("/cms/order/receiveAddress.action", "type", 3, "userID", USER_ID).getJSONArray("data").size());
    }

    @Test
    public void editsAndDeletesAfterTheConfirmDialog() {
        list = open(1);
        // rows() runs first so row() has views to hand out.
        rows();
        row(0).findViewById(R.id.edit_btn).performClick();
        AddNewUserAddressActivity edit = waitForNext(list, AddNewUserAddressActivity.class);
        assertEquals("修改地址", text(edit, R.id.nav_title_tv));
        // The edit form opens filled with the address's region.
        assertEquals("广东省深圳市南山区", text(edit, R.id.user_address_tv));
        type(edit, R.id.user_name_tv, "张小三");
        saved(edit);
        assertEquals(Arrays.asList(SEED.replace("张三", "张小三"), FOOTER), rows());

        row(0).findViewById(R.id.delete_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该地址？", ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
        dialog.findViewById(R.id.cancel_tv).performClick();
        // Cancelling only closes the dialog; the address is still listed.
        assertFalse(dialog.isShowing());
        assertEquals(2, rows().size());
        row(0).findViewById(R.id.delete_btn).performClick();
        dialog.findViewById(R.id.confirm_tv).performClick();
        // Only the add row remains once the list has reloaded.
        waitFor("the delete", () -> rows().size() == 1);
        assertEquals(0, post("/cms/order/receiveAddress.action", "type", 3, "userID", USER_ID).getJSONArray("data").size());

        // coming back from the add screen after a delete loads the list again
        row(0).performClick();
        // row(0) is now the add row. The address saved after it becomes the default with its box
        // left unchecked, being the only one.
        AddNewUserAddressActivity add = waitForNext(list, AddNewUserAddressActivity.class);
        type(add, R.id.user_name_tv, "王五");
        type(add, R.id.user_phone_tv, "13700000000");
        pick(add, 0, 0, 0);
        type(add, R.id.user_detail_address_tv, "中山路8号");
        saved(add);
        assertEquals(Arrays.asList("王五 13700000000 中山路8号 默认地址 编辑 删除", FOOTER), rows());
    }

    @Test
    public void tappingAnAddressMakesItTheDefault() {
        // A second address that is not the default gives a row to tap.
        secondAddress();
        list = open(1);
        rows();
        row(1).performClick();
        // The expected toast text begins with a space.
        waitForToast(" 设置默认地址成功！");
        reloaded();
        assertEquals(Arrays.asList("张三 13800000000 科技园1号 编辑 删除", "王五 13700000000 中山路8号 默认地址 编辑 删除", FOOTER), rows());
        // The tap also puts the chosen address in the list's result intent, yet the list stays
        // open.
        assertEquals("王五", picked().getUserName());
        assertFalse(list.isFinishing());
    }

    @Test
    public void pickingAnAddressForAnOrderLeavesTheDefault() {
        secondAddress();
        final OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class).setup().get();
        // The confirmation screen shows the default address first.
        waitFor("the default address", () -> text(confirm, R.id.user_info_tv).startsWith("张三"));
        click(confirm, R.id.user_delivery_info_layout);
        list = waitForNext(confirm, UserAddressManageActivity.class);
        rows();
        row(1).performClick();
        // Opened from the confirmation screen with no flag, a tap returns the address and closes
        // the list.
        assertTrue(list.isFinishing());
        // The list's result intent is handed back by hand under RESULT_CANCELED, and the
        // confirmation screen still shows the address it carries.
        shadowOf(confirm).receiveResult(list.getIntent(), Activity.RESULT_CANCELED, shadowOf(list).getResultIntent());
        assertEquals("王五 13700000000", text(confirm, R.id.user_info_tv));
        assertEquals("浙江省杭州市西湖区中山路8号", text(confirm, R.id.user_address_tv));
        // Picking for one order leaves the stored default on the seed address.
        assertEquals("张三", post("/cms/order/topay.action", "userID", USER_ID).getJSONObject("data").getString("userName"));
    }

    private static void secondAddress() {
        // With key 0 the seed address stays the default, as the tests using this address expect.
        post("/cms/order/receiveAddress.action", "type", 1, "userID", USER_ID, "recvName", "王五", "phone", "13700000000",
                "province", "浙江省", "city", "杭州市", "area", "西湖区", "address", "中山路8号", "key", 0);
    }

    private static UserAddressManageActivity open(int flag) {
        return Robolectric.buildActivity(UserAddressManageActivity.class, new Intent().putExtra("NO默认地址", flag)).setup().get();
    }

    private UserAddressListVo.AddressEntity picked() {
        return shadowOf(list).getResultIntent().getParcelableExtra("addressEntity");
    }

    /** The texts of the list's rows, once the addresses have come; row(i) gives the views. */
    private List<String> rows() {
        // A set adapter is the sign the addresses have come; it is kept for reloaded().
        waitFor("addresses", () -> recycler().getAdapter() != null);
        read = recycler().getAdapter();
        // TestSupport.rows gives the row views in order, which row(i) then indexes.
        rowViews = TestSupport.rows(recycler());
        List<String> rows = new ArrayList<>();
        for (View row : rowViews) {
            rows.add(texts(row));
        }
        return rows;
    }

    private View row(int i) {
        return rowViews.get(i);
    }

    private RecyclerView recycler() {
        return (RecyclerView) list.findViewById(R.id.address_recyclerView);
    }

    /** Waits until the list has loaded its addresses again since rows() read it (it then has a new adapter). */
    private void reloaded() {
        // Before any rows() call read is null, so any adapter would satisfy the wait.
        waitFor("the list again", () -> recycler().getAdapter() != read);
    }

    /** Saves the form, which closes with "保存成功!", and gives its result back to the list. */
    private void saved(AddNewUserAddressActivity form) {
        click(form, R.id.menuView);
        // The form finishes only after the server has answered, so the finish is awaited before
        // the toast is read.
        waitFor("the save", form::isFinishing);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        // The list's result handler runs with RESULT_CANCELED and no data, and the list reloads
        // its addresses, which reloaded() waits for.
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_CANCELED, null);
        reloaded();
    }

    /** Taps the region field and turns the three wheels of the picker as a person does, then 确认. */
    private static void pick(final AddNewUserAddressActivity form, int province, int city, int county) {
        final List<NumberPicker> wheels = new ArrayList<>();
        // the regions are read in the background: until then the first wheel is empty
        waitFor("the regions", () -> {
            click(form, R.id.user_address_tv);
            wheels.clear();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
            return wheels.get(0).getMaxValue() > 0;
        });
        // The first two wheels are moved through turn so their listener runs. The last is only
        // set, and the region text asserted after 确认 shows that its value is taken.
        turn(wheels.get(0), province);
        turn(wheels.get(1), city);
        wheels.get(2).setValue(county);
        List<TextView> texts = new ArrayList<>();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, texts);
        for (TextView text : texts) {
            // Every TextView reading 确认 in the dialog is clicked.
            if (text.getText().toString().equals("确认")) {
                text.performClick();
            }
        }
    }

    private static void turn(NumberPicker wheel, int value) {
        // NumberPicker.setValue does not call the value-change listener, so it is called here with
        // the old and new values, as a user's turn would.
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static <T extends View> void find(View view, Class<T> cls, List<T> found) {
        // Collects every view of the class depth-first, the root included, in tree order, which
        // the wheel indexes 0 to 2 rely on.
        if (cls.isInstance(view)) {
            found.add(cls.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), cls, found);
        }
    }
}
