/*
 * Lets the user withdraw their balance to a chosen account. loadData fetches saved accounts and
 * the balance, puts a locally built WeChat row first and fills a swipe list: tapping a row records
 * type and accountID, and swiping a row offers deletion. Confirm checks the amount and the
 * selection, then asks the server whether a withdrawal password exists; for WeChat it also obtains
 * and saves the openid before showing PayFragment. onInputFinish verifies the entered password and
 * then calls the deposit endpoint for WeChat or posts through the presenter, whose reply arrives
 * in showContentView. The fields type, accountID, amount, mdata and payFragment carry state across
 * these asynchronous callbacks.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.view.PayFragment;
import cn.evrabex.ccmall.home.view.PayPwdView;
import cn.evrabex.ccmall.user.listener.OnItemClickListener;
import cn.evrabex.ccmall.user.vo.DepositVo;
import cn.evrabex.ccmall.user.vo.WithDrawAccountInfoVo;
import cn.evrabex.ccmall.user.vo.WithRawDepositVo;
import cn.evrabex.ccmall.user.vo.WithdrawApplyInfoVo;
import cn.evrabex.mvp.adapter.MenuAdapter;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.MD5Utils;
import cn.evrabex.mvp.utils.NumberUtils;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提款申请界面
 */
public class WithDrawApplyActivity extends MvpActivity<MvpBasePresenter> implements PayPwdView.InputCallBack {
    /**
     * App ID that registToWX passes both when creating the WeChat API instance and when
     * registering it.
     */
    private static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * Filled by the generated ViewBinder's bind and set to null by its unbind, so these are usable
     * only between those two calls.
     */
    @Bind(R.id.withdraw_account_layout)
    LinearLayout withdrawAccountLayout;
    @Bind(R.id.withdraw_amount_et)
    EditText withdrawAmountEt;
    @Bind(R.id.available_balance_tv)
    TextView availableBalanceTv;
    @Bind(R.id.withdraw_confirm_btn)
    Button withdrawConfirmBtn;
    @Bind(R.id.add_withdraw_account_layout)
    RelativeLayout addWithdrawAccountLayout;
    @Bind(R.id.swipe_recyclerview)
    SwipeMenuRecyclerView mMenuRecyclerView;
    /**
     * Numeric account types; the local WeChat row carries "1", which matches TYPE_WE_CHAT, while 0
     * in type means no account is selected.
     */
    public static final int TYPE_WE_CHAT = 1;
    public static final int TYPE_ALI_PAY = 2;
    public static final int TYPE_BANK_PAY = 3;
    private WithDrawApplyActivity mContext;
    private IWXAPI mWxApi;
    /**
     * Reused for every presenter submission; each submission overwrites the same four keys rather
     * than clearing the map.
     */
    ArrayMap<String, Serializable> params = new ArrayMap<>();
    private SharedPreferences sharedPreferences;
    /**
     * userAccount is the raw server list, and mdata is what the list shows; adapter positions
     * index straight into mdata, since every MenuAdapter here is built from it.
     */
    private List<WithDrawAccountInfoVo.DataBean.UserAccountBean> userAccount;
    private List<WithDrawAccountInfoVo.DataBean.UserAccountBean> mdata;
    private MenuAdapter mMenuAdapter;
    /**
     * Captured when confirm is pressed and read again later by the deposit and presenter
     * callbacks, so editing the field afterwards doesn't change the submitted amount.
     */
    private String amount;
    /**
     * Set by tapping a row and reset to 0 after a deletion; the confirm check treats 0 as nothing
     * chosen.
     */
    private int type;
    private String accountID; //账户ID
    /**
     * Kept so that onInputFinish can dismiss the dialog after the server answers.
     */
    private PayFragment payFragment;

    @Override
    public int getViewLayout() {
        return R.layout.activity_with_draw_apply;
    }

    @Override
    protected void initView(final Bundle savedInstanceState, final Intent intent) {
        setTitle("提现");
        mContext = this;
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, and STATE_HIDDEN keeps the
        // keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Clicking the returned image opens SettingTiXianPwdActivity and finishes this screen.
        ImageView imageView = setSanGeDian();
        sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        // Counts visits in the "count" preferences file: the first visit reads 0, shows the guide
        // overlay and stores 1, and later visits read 1 or more and skip it.
        int count = sharedPreferences.getInt("count", 0);
        if (count == 0) {
            ShowcaseView showcaseView = new ShowcaseView.Builder(this).setStyle(R.style.Custom_semi_transparent_demo).hideOnTouchOutside().build();
            showcaseView.setBackground(getResources().getDrawable(R.drawable.drop_down_menu));
        }
        // commit writes synchronously; the pre-increment stores the new count, not the old one.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("count", ++count);
        editor.commit();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WithDrawApplyActivity.this, SettingTiXianPwdActivity.class));
                finish();
            }
        });
        withdrawAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only while the field holds text, and emptying the
                // field disables it again.
                withdrawConfirmBtn.setEnabled(s.length() > 0);
            }
        });
    }

    /**
     * Creates the API instance that wxLogin calls; mWxApi stays null until this runs, so it must
     * come first.
     */
    private void registToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
        mWxApi.registerApp(WEIXIN_APP_ID);
    }

    /**
     * Checks that WeChat is installed before sending an authorization request with the userinfo
     * scope; no reply to that request is handled in this class.
     */
    public void wxLogin() {

//判断用户是否安装微信客户端。
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端");
        } else {
            //发送授权登录信息。
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "微信登录";
            mWxApi.sendReq(req);
        }
    }

    /**
     * Gives every row one red delete item on its right side, with width from the item_height
     * dimension and the full row height; the WeChat row gets one too, and menuItemClickListener
     * refuses it.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            // MATCH_PARENT 自适应高度，保持和内容一样高；也可以指定菜单具体高度，也可以用WRAP_CONTENT。
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            //添加右侧的，如果不添加，则右侧不会出现菜单。
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setImage(R.drawable.ic_action_delete)
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。
        }
    };

    @Override
    protected void loadData(final Bundle savedInstanceState, final Intent intent) {
        // Posts the stored userId, or 0 when none is stored, and builds the list only in
        // onSuccess, so the list stays empty until the reply arrives.
        String url = "http://shop.example/lrds_cms/cms/user/clickDepositNew.action";
        OkGo.<String>post(url)
                .params("userID", PreferenceManager.getInt("userId", 0))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        final WithDrawAccountInfoVo withDrawAccountInfoVo = JSON.parseObject(s, WithDrawAccountInfoVo.class);
                        userAccount = withDrawAccountInfoVo.getData().getUserAccount();
                        mdata = new ArrayList<>();

                        // The WeChat row is built locally with no accountID and always sits at
                        // position 0. Server accounts of type "1" are skipped so that WeChat
                        // appears once: server types ["1","2","3"] give mdata = [local WeChat,
                        // type 2, type 3].
                        WithDrawAccountInfoVo.DataBean.UserAccountBean weChatAccount = new WithDrawAccountInfoVo.DataBean.UserAccountBean();
                        weChatAccount.setAccountType("1");
                        weChatAccount.setAccountName("微信账户");
                        weChatAccount.setAccountNumber("提现到当前手机已登录的微信账户");
                        mdata.add(weChatAccount);
                        for (int i = 0; i < userAccount.size(); i++) {
                            if (!userAccount.get(i).getAccountType().equals("1")) {
                                mdata.add(userAccount.get(i));
                            }
                        }
                        //创建默认的线性LayoutManager
                        mMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        // The swipe creator and click listener must be set before setAdapter, so
                        // rows are created with their delete menus.
                        mMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);//设置菜单
                        mMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);//设置侧拉
                        availableBalanceTv.setText("可用余额 : " + withDrawAccountInfoVo.getData().getTotalProfitPrice());
                        mMenuAdapter = new MenuAdapter(mdata);
                        // Row taps go to onItemClickListener, which records the selection used by
                        // confirm.
                        mMenuAdapter.setOnItemClickListener(onItemClickListener);
                        mMenuRecyclerView.setAdapter(mMenuAdapter); // 设置适配器

                    }

                });
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {

        // Only a WithdrawApplyInfoVo is handled, and that is the reply type requested by the
        // presenter post in onInputFinish for non-WeChat accounts. It forwards account, money,
        // type and expected arrival time to the result screen and closes this one.
        if (dataVo instanceof WithdrawApplyInfoVo) {

            Intent intent = new Intent(this, WithDrawApplyResultActivity.class);
            WithdrawApplyInfoVo withdrawApplyInfoVo = (WithdrawApplyInfoVo) dataVo;
            intent.putExtra("account", withdrawApplyInfoVo.getWeixinAccount());
            intent.putExtra("money", withdrawApplyInfoVo.getMoney());
            intent.putExtra("type", type);
            intent.putExtra("withdrawResultTime", withdrawApplyInfoVo.getExpectArriveTime());

            startActivity(intent);
            finish();
        }

    }

    //item的点击事件
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Parses the row's type string, so "2" gives 2; a non-numeric type would throw
            // NumberFormatException. The WeChat row leaves accountID null.
            type = Integer.parseInt(mdata.get(position).getAccountType());
            accountID = mdata.get(position).getAccountID();
        }
    };

    //item的侧滑
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        // adapterPosition indexes mdata directly, because the adapter was built from that list.
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // 第一行微信账户是本地生成的，没有账户ID，不能删除
            if (mdata.get(adapterPosition).getAccountID() == null) {
                closeable.smoothCloseMenu();
                return;
            }
            showAlerDialog(closeable, adapterPosition, menuPosition, direction);
        }
    };

    /**
     * One handler serves both bound views, told apart by view ID.
     */
    @OnClick({R.id.withdraw_confirm_btn, R.id.add_withdraw_account_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_withdraw_account_layout:
                //点击添加提现账号
                //来到账号选择界面
                startActivity(new Intent(this, WithDrawAccountSelectActivity.class));
                finish();
                break;
            case R.id.withdraw_confirm_btn:
                // Stored in the field because the password and deposit callbacks read it later.
                amount = withdrawAmountEt.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showShort("请输入提现金额");
                    return;
                }
                // An amount that parses to zero, such as "0.00", is rejected before any request is
                // sent.
                if (NumberUtils.parseDouble(amount, 0.00d) == 0.00d) {
                    ToastUtil.showShort("不能为零!");
                    return;
                }
                // 0 means no row has been tapped yet, or the selection was cleared by a deletion.
                if (type == 0) {
                    ToastUtil.showShort("请选择提现账户");
                    return;
                }
                // Asks whether the user has a withdrawal password. A true success continues the
                // flow, and otherwise the server's message is shown.
                String url = "http://shop.example/lrds_cms/cms/user/returnPassword.action";
                OkGo.<String>post(url)
                        .params("userID", PreferenceManager.getInt("userId", 0))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                ReturnPassWordVo returnPassWordVo = JSON.parseObject(s, ReturnPassWordVo.class);
                                boolean hasPassWord = returnPassWordVo.getSuccess();
                                if (hasPassWord) {
                                    // For WeChat, UMeng fetches the platform info to get openid
                                    // and unionid, these are saved to the server, and only then
                                    // does the password dialog appear. onError and onCancel do
                                    // nothing, so the flow stops there without a message.
                                    if (type == TYPE_WE_CHAT) {
                                        UMShareAPI.get(WithDrawApplyActivity.this).getPlatformInfo(WithDrawApplyActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }

                                            @Override
                                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                                String openid = map.get("openid");
                                                String unionid = map.get("unionid");

                                                String url = "http://shop.example/lrds_cms/cms/user/saveOpenID.action";
                                                OkGo.<String>post(url)
                                                        .params("userID", PreferenceManager.getInt("userId", 0))
                                                        .params("openid", openid)
                                                        .params("unionid", unionid)
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(String s, Call call, Response response) {

                                                                // Shown as soon as the save request succeeds at the
                                                                // transport level; the response body is not read.
                                                                ShowPayDialog(amount);

                                                            }
                                                        });
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA share_media, int i) {

                                            }
                                        });
                                    } else {
                                        // Other account types need no openid, so they go straight
                                        // to the password dialog.
                                        ShowPayDialog(amount);
                                    }

                                } else {
                                    ToastUtil.showShort(returnPassWordVo.getMsg());
                                }
                            }

                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String weixinAccount = intent.getStringExtra("weixinAccount");
        if (!TextUtils.isEmpty(weixinAccount)) {


        }
    }

    /**
     * Builds the dialog text from the amount ("100" gives "提现金额 100元") and registers this activity
     * as the callback, so the entered password reaches onInputFinish.
     */
    public void ShowPayDialog(String number) {

        Bundle bundle = new Bundle();
        bundle.putString("extra_content", "提现金额 " + number + "元");

        payFragment = new PayFragment();
        payFragment.setArguments(bundle);
        payFragment.setPaySuccessCallBack(this);
        payFragment.show(getSupportFragmentManager(), "pay");
    }

    @Override
    public void onInputFinish(String result) {
        // The password is MD5-hashed twice before it is posted. The dialog is dismissed on every
        // reply that reaches onSuccess, and success then branches on the selected type.
        String url = "http://shop.example/lrds_cms/cms/user/returnResult.action";
        OkGo.<String>post(url)
                .params("userID", PreferenceManager.getInt("userId", 0))
                .params("userPassword", MD5Utils.encode(MD5Utils.encode(result)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        payFragment.dismiss();
                        WithRawDepositVo withRawDepositVo = JSON.parseObject(s, WithRawDepositVo.class);
                        boolean success = withRawDepositVo.isSuccess();
                        if (success) {
                            if (type == TYPE_WE_CHAT) {
                                // WeChat withdrawals go straight to the deposit endpoint with the
                                // raw amount. On success the result screen opens with the amount
                                // as a double, and this activity stays open; the server message is
                                // shown as a toast in both cases.
                                String depositUrl = "http://shop.example/lrds_cms/cms/user/deposit.action";
                                OkGo.<String>post(depositUrl)
                                        .params("userID", PreferenceManager.getInt("userId", 0))
                                        .params("money", amount)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                DepositVo depositVo = JSON.parseObject(s, DepositVo.class);
                                                if (depositVo.isSuccess()) {
                                                    Intent intent = new Intent(WithDrawApplyActivity.this, WithDrawApplyResultActivity.class);
                                                    intent.putExtra("money", Double.valueOf(amount));
                                                    intent.putExtra("withdrawResultTime", depositVo.getExpectArriveTime());
                                                    startActivity(intent);
                                                }
                                                ToastUtil.showLong(depositVo.getMsg());
                                            }
                                        });

                            } else {
                                // Other account types submit the selected accountID and type
                                // through the presenter, and its WithdrawApplyInfoVo reply is
                                // handled in showContentView.
                                params.put("accountID", accountID);
                                params.put("accountType", type);
                                params.put("userID", PreferenceManager.getInt("userId", 0));
                                params.put("money", amount);
                                presenter.postData(ApiConfig.API_USER_WITHDRAW_APPLY, params, WithdrawApplyInfoVo.class);
                            }
                        } else {
                            ToastUtil.showShort(withRawDepositVo.getMsg());
                        }
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing results on to UMeng lets the getPlatformInfo call in the WeChat confirm path
        // receive its authorization result.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The menu closes first, whatever the choice. Position 0 is the only entry in the
     * other-buttons array (确定), and menuPosition 0 is the single delete item the creator adds.
     */
    private void showAlerDialog(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        AlertView alertView = new AlertView("提示", "是否删除当前账号？", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                closeable.smoothCloseMenu();
                if (position == 0 && menuPosition == 0) {
                    String url = "http://shop.example/lrds_cms/cms/user/deleteAccount.action";
                    OkGo.<String>post(url)
                            .params("userID", PreferenceManager.getInt("userId", 0))
                            .params("accountType", mdata.get(adapterPosition).getAccountType())
                            .params("ID", mdata.get(adapterPosition).getAccountID())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    WithRawDepositVo deleteVo = JSON.parseObject(s, WithRawDepositVo.class);
                                    if (!deleteVo.isSuccess()) {
                                        ToastUtil.showShort(deleteVo.getMsg());
                                        return;
                                    }
                                    mdata.remove(adapterPosition);
                                    // 选中状态按位置记录，删除后位置会错开，所以清除选择重新设置适配器
                                    type = 0;
                                    // Clearing the selection makes confirm show the choose-account
                                    // toast until another row is tapped.
                                    accountID = null;
                                    // A fresh adapter over the same mdata replaces the old one,
                                    // and the item listener is attached again, because the new
                                    // adapter starts without it.
                                    mMenuAdapter = new MenuAdapter(mdata);
                                    mMenuAdapter.setOnItemClickListener(onItemClickListener);
                                    mMenuRecyclerView.setAdapter(mMenuAdapter);
                                }
                            });
                }
            }

        });
        alertView.show();
    }
}
