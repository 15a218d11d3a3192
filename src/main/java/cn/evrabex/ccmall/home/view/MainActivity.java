/*
 * Runs the mall's main screen: a left drawer with settings, about and store-management entries, a
 * bottom menu, and a content area whose root is HomeFragment, UserCenterFragment or
 * ShopInfoFragment. initView sizes the drawer and loads the home fragment. Click handlers wired by
 * the view binder switch fragments, open activities and keep the selected state of each menu icon
 * and text in step. onNewIntent reloads either a fresh shop page or the home page. onKeyDown
 * clears the menu selection and title. Every handler reads the bound fields, so binding must have
 * run first.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.view.StoreProfitInfoActivity;
import cn.evrabex.ccmall.user.view.StoreWithdrawInfoActivity;
import cn.evrabex.ccmall.user.view.SystemMessageDetailActivity;
import cn.evrabex.ccmall.user.view.UserCenterFragment;
import cn.evrabex.mvp.view.BaseFragmentActivity;

import com.zhy.autolayout.utils.AutoUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * @Desc: 首页FragmentActivity
 */
public class MainActivity extends BaseFragmentActivity {
    /**
     * Each field is set by MainActivity$$ViewBinder from the id in its annotation and is null
     * again after unbind.
     */
    @Bind(R.id.setting_layout)
    RelativeLayout settingLayout;           //设置布局
    @Bind(R.id.about_layout)
    RelativeLayout aboutLayout;             //关于布局
    @Bind(R.id.left_drawer)
    RelativeLayout leftDrawer;              //左侧抽屉布局
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;              //抽屉组件主布局
    @Bind(R.id.store_manage_rg)
    LinearLayout storeManageRg;             //管理功能布局
    @Bind(R.id.content_layout)
    FrameLayout contentLayout;              //内容Fragment布局
    @Bind(R.id.home_icon)
    ImageView homeIcon;                     //首页图标
    @Bind(R.id.home_tv)
    TextView homeTv;                        //首页文本
    @Bind(R.id.home_layout)
    LinearLayout homeLayout;                //首页布局
    @Bind(R.id.user_center_iv)
    ImageView userCenterIv;                 //会员中心图标
    @Bind(R.id.user_center_tv)
    TextView userCenterTv;                 //会员中心文本
    @Bind(R.id.user_center_layout)
    LinearLayout userCenterLayout;          //会员中心布局
    @Bind(R.id.message_iv)
    ImageView messageIv;                   //消息图标
    @Bind(R.id.message_tv)
    TextView messageTv;                   //消息文本
    @Bind(R.id.message_layout)
    LinearLayout messageLayout;             //消息布局
    @Bind(R.id.store_manage_iv)
    ImageView storeManageIv;               //商城管理图标
    @Bind(R.id.store_manage_tv)
    TextView storeManageTv;               //商城管理文本
    @Bind(R.id.store_manage_layout)
    LinearLayout storeManageLayout;         //商城管理布局
    @Bind(R.id.menu_rg)
    LinearLayout menuRg;                    //主菜单布局
    @Bind(R.id.profit_info_tv)
    TextView profitInfoTv;                  //收益信息文本
    @Bind(R.id.withdraw_info_tv)
    TextView withdrawInfoTv;                //提现信息文本

    /**
     * Kept so that onNewIntent can reload this same home instance when findFragment no longer
     * finds one attached.
     */
    private SupportFragment homeFragment;           //首页Fragment
    /**
     * Written only in onNewIntent, each time with a new instance after any earlier shop page has
     * been removed.
     */
    private SupportFragment shopInfoFragment;       //商店信息Fragment

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        //设置ToolBar属性
        setTitle("购爽商城");

        //获取Drawer布局，并设置比例
        View drawerMenu = drawerLayout.getChildAt(1);
        // The drawer menu is taken as the DrawerLayout's second child (index 1), so the layout
        // needs at least two children. Its width becomes 600 design units scaled by AutoUtils to
        // the current screen width.
        drawerMenu.getLayoutParams().width = AutoUtils.getPercentWidthSize(600);

        homeFragment = HomeFragment.newInstance();
        // Also stored in homeFragment so the same instance can be reused later by onNewIntent.
        loadRootFragment(R.id.content_layout, homeFragment);

        //设置首页导航按钮图片
        setNavigationDrawable(R.drawable.menu);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_main;
    }


    @OnClick({R.id.nav_return_iv, R.id.setting_layout, R.id.about_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_return_iv:
                // The same left gravity is used both to test the drawer and to act on it: an open
                // drawer is closed and a closed one is opened.
                boolean isOpen = drawerLayout.isDrawerOpen(Gravity.LEFT);
                if (isOpen) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.setting_layout:
                //跳转到设置Activity
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.about_layout:
                //跳转到关于Activity
                startActivity(new Intent(this, AboutMallActivity.class));
                break;
        }
    }

    /**
     * 主导航点击事件(切换Fragment)
     *
     * @param view
     */
    @OnClick({R.id.home_layout, R.id.user_center_layout, R.id.message_layout, R.id.store_manage_layout})
    public void onMainClick(View view) {
        //关闭左侧菜单栏and子菜单
        if (view.getId() != R.id.store_manage_layout) {
            // Every menu item except store_manage_layout takes this path. Store management must
            // keep the drawer open so its sub-menu stays visible.
            storeManageRg.setVisibility(View.GONE);
            drawerLayout.closeDrawer(Gravity.LEFT);
        }

        // All eight icon and text views are cleared first, and then the branch below reselects
        // only its own pair. After any click, at most one pair is selected.
        homeIcon.setSelected(false);
        homeTv.setSelected(false);
        userCenterIv.setSelected(false);
        userCenterTv.setSelected(false);
        messageIv.setSelected(false);
        messageTv.setSelected(false);
        storeManageIv.setSelected(false);
        storeManageTv.setSelected(false);

        SupportFragment currentFrag = null;

        switch (view.getId()) {
            case R.id.home_layout:
                //切换到首页Fragment
                setTitle("首页");
                currentFrag = findFragment(HomeFragment.class);
                homeIcon.setSelected(true);
                homeTv.setSelected(true);
                // An attached HomeFragment is shown through showHideFragment, and the method
                // returns without reaching the root load at the end. Only when none is found does
                // a new instance go on to that load.
                if (currentFrag != null) {
                    showHideFragment(currentFrag);
                    return;
                } else {
                    currentFrag = HomeFragment.newInstance();
                }
                break;
            case R.id.user_center_layout:
                //切换到会员中心Fragment
                userCenterIv.setSelected(true);
                userCenterTv.setSelected(true);
                currentFrag = findFragment(UserCenterFragment.class);
                setTitle("会员中心");
                // Example: the first tap on user_center_layout finds no UserCenterFragment and
                // creates one, which is then loaded as root. A second tap finds that instance and
                // returns here.
                if (currentFrag != null) {
                    showHideFragment(currentFrag);
                    return;
                } else {
                    currentFrag = UserCenterFragment.newInstance();
                }
                break;
            // The message item opens an activity and leaves currentFrag null. The content area
            // keeps its current fragment while the message pair stays selected.
            case R.id.message_layout:
                messageIv.setSelected(true);
                messageTv.setSelected(true);
                //跳转到系统消息Activity
                startActivity(new Intent(this, SystemMessageDetailActivity.class));
                break;
            case R.id.store_manage_layout:
                storeManageIv.setSelected(true);
                storeManageTv.setSelected(true);
                storeManageRg.setVisibility(View.VISIBLE);
                // Store management only reveals its sub-menu and returns before the fragment step,
                // so the content and title stay as they were.
                return;
        }

        if (currentFrag != null) {
            loadRootFragment(R.id.content_layout, currentFrag);
        }


    }


    /**
     * 点击事件(收益信息点击事件and提现信息点击事件)
     *
     * @param view
     */
    @OnClick({R.id.profit_info_tv, R.id.withdraw_info_tv})
    public void onSubClick(View view) {
        Intent intent = null;
        // For an id outside the two cases, intent stays null and no activity is started, but the
        // drawer is still closed at the end.
        switch (view.getId()) {
            case R.id.profit_info_tv:
                //收益统计
                intent = new Intent(this, StoreProfitInfoActivity.class);
                // The selected state marks whichever of the two entries was chosen last. The other
                // entry is always cleared.
                profitInfoTv.setSelected(true);
                withdrawInfoTv.setSelected(false);
                break;
            case R.id.withdraw_info_tv:
                //跳转提现信息列表
                intent = new Intent(this, StoreWithdrawInfoActivity.class);
                profitInfoTv.setSelected(false);
                withdrawInfoTv.setSelected(true);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }

        //关闭侧滑栏
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * 收到新Intent时,根据参数显示所对应的Fragment
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // switchToFragment defaults to false when absent, so an intent with no extras lands on the
        // home branch. A null shopTitle falls back to the mall title. Example: switchToFragment
        // true with no shopTitle gives the title 购爽商城 and a freshly loaded ShopInfoFragment.
        boolean switchToFragment = intent.getBooleanExtra("switchToFragment", false);
        String shopTitle = intent.getStringExtra("shopTitle");

        if (shopTitle != null) {
            setTitle(shopTitle);
        } else {
            setTitle("购爽商城");
        }

        //Fragment展示
        if (switchToFragment) {
            //跳转到商店信息Fragment
            ShopInfoFragment oldShopInfoFragment = findFragment(ShopInfoFragment.class);
            // The shop may differ from the one shown before: an earlier page is dropped and the
            // chosen shop loads afresh.
            if (oldShopInfoFragment != null) {
                // commitNow removes the old page synchronously, so it is gone before the new
                // instance is loaded into the same container.
                getSupportFragmentManager().beginTransaction().remove(oldShopInfoFragment).commitNow();
            }
            shopInfoFragment = ShopInfoFragment.newInstance();
            loadRootFragment(R.id.content_layout, shopInfoFragment);

        } else {
            //跳转到首页Fragment
            SupportFragment currentFrag = findFragment(HomeFragment.class);
            // Show the attached home fragment, otherwise reload the cached or a new one as root.
            if (currentFrag != null) {
                showHideFragment(currentFrag);
            } else {
                // homeFragment normally still holds the instance from initView. It is recreated
                // only if the field is null.
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                }
                loadRootFragment(R.id.content_layout, homeFragment);
            }
        }


    }


    /**
     * 按键事件(重置导航状态和标题)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重置导航按钮
        homeIcon.setSelected(false);
        // This reset runs for every key, not only back, and before super sees the event. Selection
        // and title are cleared even when the key is then ignored.
        homeTv.setSelected(false);
        userCenterIv.setSelected(false);
        userCenterTv.setSelected(false);
        messageIv.setSelected(false);
        messageTv.setSelected(false);
        storeManageIv.setSelected(false);
        storeManageTv.setSelected(false);

        setTitle("购爽商城");

        // The return value from super alone decides whether the key counts as handled. This method
        // adds no key handling of its own.
        return super.onKeyDown(keyCode, event);
    }
}
