/*
 * Builds the home screen, a recycler list whose scrolling header holds a notice marquee, an ad
 * carousel and a grid of category icons, with two action bars bound below it. initView wires the
 * header and fires three independent POST requests: notices, the stored phone number and a version
 * check. loadData asks the presenter for the home info, and showContentView fills the carousel,
 * the category grid and the goods adapter. Both action bars post to the same purchase endpoint and
 * store buyNum and round. The response then leads to profile completion, shop selection, a
 * reminder popup or the invite screen. The popup dims the activity window and restores it on every
 * dismissal.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.Space;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.ShopAdsPager;
import cn.evrabex.ccmall.home.adapter.TwoItemInfoAdapter;
import cn.evrabex.ccmall.home.vo.CategoryInfoBean;
import cn.evrabex.ccmall.home.vo.FriendlyReminderVo;
import cn.evrabex.ccmall.home.vo.HomeInfoVo;
import cn.evrabex.ccmall.home.vo.NoticesVo;
import cn.evrabex.ccmall.home.vo.ReturnPhoneNbVo;
import cn.evrabex.ccmall.home.vo.TotalTimeVo;
import cn.evrabex.ccmall.home.vo.UpdateVo;
import cn.evrabex.ccmall.user.view.AccountAndSecurityActivity;
import cn.evrabex.mvp.manager.ImageManager;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.utils.UIUtils;
import cn.evrabex.mvp.view.MarqueeTextView;
import cn.evrabex.mvp.view.MvpFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.xdandroid.xdupdate.XdUpdateAgent;
import com.xdandroid.xdupdate.XdUpdateBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFragment extends MvpFragment<MvpBasePresenter> implements View.OnClickListener {

	@Bind(R.id.mRecyclerView)
	FamiliarRecyclerView mRecyclerView;
	@Bind(R.id.buy_icon_iv)
ImageView buyIconIv;
	@Bind(R.id.buy_info_tv)
	TextView buyInfoTv;
	@Bind(R.id.buy_layout)
	RelativeLayout buyLayout;
	@Bind(R.id.next_icon_iv)
	ImageView nextIconIv;
	@Bind(R.id.next_info_tv)
	TextView nextInfoTv;
	@Bind(R.id.next_action_layout)
	RelativeLayout nextActionLayout;
	private LoopViewPager rollPagerView;
	private ArrayMap<String, Serializable> params;
	private LinearLayout itemCategoryLayout;
	private TwoItemInfoAdapter itemInfoAdapter;
	/**
	 * Built once by showNOPermissionDialog and reused. Its confirm button routes to onClick, which
	 * dismisses it.
	 */
	private MaterialDialog dialog;
	/**
	 * Text comes from the notices request in initView.
	 */
	private MarqueeTextView tvPaomadeng;


    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null for this fragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	public int getViewLayout() {
		return R.layout.fragment_home;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The header is added to the recycler list, so it scrolls with the goods items rather than
		// staying fixed.
		View headerView = UIUtils.inflate(R.layout.home_header_layout);

		// setOnClickListener makes the view clickable even with a null listener, so taps on this
		// area are consumed here instead of passing through.
		headerView.findViewById(R.id.auto_relativlayout).setOnClickListener(null);
		tvPaomadeng = (MarqueeTextView) headerView.findViewById(R.id.tv_paomadeng);

		rollPagerView = (LoopViewPager) ButterKnife.findById(headerView, R.id.ads_roll_pager);
		itemCategoryLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.item_category_layout);
		mRecyclerView.addHeaderView(headerView);
		String url = "http://shop-backend.example/lrds_cms/cms/home/message.action";
		// 发送请求，获取通知消息
		OkGo.post(url)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String json, Call call, Response response) {
						// Only the first two messages are used: with ["A","B","C"] the loop shows
						// "A", then overwrites it with "A , B". The third item changes nothing.
						NoticesVo noticesVo = JSON.parseObject(json, NoticesVo.class);
						
						List<NoticesVo.MessageInfoBean> messageInfo = noticesVo.getMessageInfo();
						if (messageInfo == null) {
							return;
						}
						for (int i = 0; i < messageInfo.size(); i++) {
							
							if(i == 0){
								tvPaomadeng.setText(messageInfo.get(0).getContent());
							}else if(i == 1){
								tvPaomadeng.setText(messageInfo.get(0).getContent()+" , "+messageInfo.get(1).getContent());
							}
						}



					}
				});

		Map<String,Object> map = new HashMap<>();
		// The user id defaults to 0 when none is stored, and it is sent wrapped in a JSON string
		// under the "json" parameter.
		map.put("userID",PreferenceManager.getInt("userId",0));
		String json = 	JSON.toJSONString(map);
		String phoneUrl = "http://shop-backend.example/lrds_cms/cms/user/returnPhone.action";
// 请求返回电话号码
		OkGo.post(phoneUrl)
				.params("json",json)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String json, Call call, Response response) {



						ReturnPhoneNbVo returnPhoneNbVo = JSON.parseObject(json, ReturnPhoneNbVo.class);
						// A response without data returns early, leaving any previously stored
						// phoneNo unchanged.
						if (returnPhoneNbVo.getData() == null) {
							return;
						}
						String phoneNo = returnPhoneNbVo.getData().getPhoneNo();
						PreferenceManager.putString("phoneNo",phoneNo);







					}
				});

		String updataUrl = "http://shop-backend.example/lrds_cms/cms/home/versionControl.action";
		// 检查更新
		OkGo.post(updataUrl)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String json, Call call, Response response) {
						// 页面已离开时不再处理返回结果
						if (!isAdded()) {
							return;
						}
						// Runs only while the fragment is attached, so getActivity() inside
						// initUpdata has an activity to show the update dialog on.
						UpdateVo updateVo = JSON.parseObject(json, UpdateVo.class);
						XdUpdateBean xdUpdateBean = initUpdateBean(updateVo);
						initUpdata(xdUpdateBean);
					}
				});

	}



	@Override
	protected void loadData(Bundle savedInstanceState) {

		params = new ArrayMap<>();
		params.put("goodsType", 0);
		// showContentView casts every result to HomeInfoVo, so this is the only request sent
		// through the presenter.
		presenter.getData(ApiConfig.API_HOME_INFO, params, HomeInfoVo.class);
		params.clear();
		params.put("userID",  PreferenceManager.getInt("userId",0));
	}

	@Override
	public void showContentView(final String url, BaseVo dataVo) {

		// The url argument is ignored, and the cast assumes the home-info request is the only
		// source of data.
		HomeInfoVo homeInfoVo = (HomeInfoVo) dataVo;
		rollPagerView.setAdapter(new ShopAdsPager(homeInfoVo.getCarouseInfo(), getContext()));
		rollPagerView.setLooperPic(true);


		/** 分类item */
		List<CategoryInfoBean> itemCategoryEntities = homeInfoVo.getCategoryInfo();
		LinearLayout linearLayout = null;
		// Width 0 with weight 1 splits each row's width evenly among its five cells. The same
		// params object is shared by every icon and spacer.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.weight = 1;
		int totalItemSize = itemCategoryEntities.size();
		// The count is padded up to a multiple of five. For 7 categories, 7 % 5 = 2, so 3 spaces
		// are added, giving 10 cells in two rows. 10 categories stay at 10, and an empty list
		// builds no rows.
		int wantAddSpaceNum = totalItemSize % 5;
		int needAddToLayoutItemNum = totalItemSize + (wantAddSpaceNum == 0 ? wantAddSpaceNum : (5 - wantAddSpaceNum));
		for (int i = 0; i < needAddToLayoutItemNum; i++) {
			// A new horizontal row starts at every fifth cell, so linearLayout is never null when
			// cells are added below.
			if (i % 5 == 0) {
				linearLayout = new LinearLayout(getContext());
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				itemCategoryLayout.addView(linearLayout);
				// addView gave the row default LinearLayout params from its LinearLayout parent,
				// which is why this cast holds and the top margin can be set afterwards.
				LinearLayout.LayoutParams layoutChangeMarginParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
				layoutChangeMarginParams.topMargin = AutoUtils.getPercentHeightSize(20);
			}
			// Padding cells past the real items are blank spaces, so the last row's icons keep the
			// same width as full rows.
			if (i >= totalItemSize) {
				///加空白
				Space space = new Space(getContext());
				space.setLayoutParams(layoutParams);
				linearLayout.addView(space);

				continue;
			}

			final CategoryInfoBean entity = itemCategoryEntities.get(i);
			RelativeLayout relativeLayout = (RelativeLayout) UIUtils.inflate(R.layout.item_category_item_layout, linearLayout);
			relativeLayout.setLayoutParams(layoutParams);
			linearLayout.addView(relativeLayout);
			// Relies on the item layout having the icon as child 0 and the name as child 1.
			ImageView categoryIconIv = (ImageView) relativeLayout.getChildAt(0);
			// picPath is appended to the image host, so it is expected to start with a path
			// separator.
			ImageManager.load(getContext(), "http://image.shop-backend.example" + entity.getPicPath(), categoryIconIv);

			TextView categoryNameTv = (TextView) relativeLayout.getChildAt(1);
			categoryNameTv.setText(entity.getCategoryName());

		}

		// A new adapter is created on each delivery, replacing the previous goods list.
		itemInfoAdapter = new TwoItemInfoAdapter(homeInfoVo.getGoodsInfo(), getContext());
		mRecyclerView.setAdapter(itemInfoAdapter);

	}

	@Override
	@OnClick({R.id.buy_layout, R.id.next_action_layout})
	public void onClick(final View view) {
		// Handles three sources: the two bound action bars and the confirm button of the
		// no-permission dialog, which is registered only in showNOPermissionDialog.
		switch (view.getId()) {
			case R.id.confirm_btn:
				// dialog is non-null here because only that dialog's button routes this id to this
				// method.
				dialog.dismiss();
				break;

			case R.id.buy_layout:
				// Both action bars send the same multipart userID request to the same endpoint and
				// differ only in how they read the response.
				String itemTime2BuyUrl = "http://shop-backend.example/lrds_cms/cms/home/iwillBuy.action";
				PostRequest postRequest = OkGo.post(itemTime2BuyUrl)
						.isMultipart(true)
						.params("userID",PreferenceManager.getInt("userId",0));
				postRequest.execute(new StringCallback() {
					@Override
					public void onSuccess(String json, Call call, Response response) {
						if (!isAdded()) {
							return;
						}

						TotalTimeVo totalTimeVo = JSON.parseObject(json, TotalTimeVo.class);
						TotalTimeVo.DataBean data = totalTimeVo.getData();

						// The tapped view is passed along so the reminder popup can be shown over
						// its window.
						handleBuyInfo(data,view);

					}
				});

				break;

			case R.id.next_action_layout:

				String inviteUrl = "http://shop-backend.example/lrds_cms/cms/home/iwillBuy.action";

				PostRequest postRequestInvite = OkGo.post(inviteUrl)
						.isMultipart(true)
						.params("userID", PreferenceManager.getInt("userId",0));

				postRequestInvite.execute(new StringCallback() {
					@Override
					public void onSuccess(String json, Call call, Response response) {
						if (!isAdded()) {
							return;
						}
						TotalTimeVo totalTimeVo = JSON.parseObject(json, TotalTimeVo.class);
						TotalTimeVo.DataBean data = totalTimeVo.getData();
						// The counters are saved before branching, as in handleBuyInfo, so later
						// screens can read them from preferences.
						int buyNum = data.getBuyNum();
						PreferenceManager.putInt("buyNum",buyNum);
						PreferenceManager.putInt("round",data.getRound());
						// 权限不足 弹出
						if (buyNum < 3) {
							showNOPermissionDialog();
						} else {
							// 有权限 则跳转
							startActivity(new Intent(getContext(), InviteMemberActivity.class));
						}


					}

				});
				break;
		}
	}

	/**
	 * When flag is true, the user goes to profile completion if the name is exactly empty,
	 * otherwise to shop selection. When flag is false, buyNum 3 or 5 fetches the reminders and
	 * shows the popup, and any other value shows a waiting toast.
	 */
	private void handleBuyInfo(TotalTimeVo.DataBean data, final View view) {
		PreferenceManager.putInt("buyNum", data.getBuyNum());
		PreferenceManager.putInt("round", data.getRound());
		if(data.isFlag()){
//		未完善信息： 为空
			if("".equals(data.getName())){
//				完善信息
				Intent intent = new Intent( getContext(), AccountAndSecurityActivity.class);
				intent.putExtra("tag",0);
				startActivity(intent);
			}else{
//				已完善信息  去购物页
				Intent intent = new Intent(getContext(), ShopSelectActivity.class);
				startActivity(intent);
			}

		}else if(!data.isFlag()){
			// 购买的状态为 3 或 5 时显示温馨提示
			if(data.getBuyNum() == 3 || data.getBuyNum() == 5 ){
				Map<String,Object> map = new HashMap<>();
				map.put("userID",PreferenceManager.getInt("userId",0));
				// The user id is sent as a JSON string under "json", the same shape as the
				// phone-number request.
				String jsonStr = JSON.toJSONString(map);
				String hintUrl = "http://shop-backend.example/lrds_cms/cms/home/warmthTips.action";

				OkGo.post(hintUrl)
						.isMultipart(true)
						.params("json",jsonStr)
						.execute(new StringCallback() {
							@Override
							public void onSuccess(String json, Call call, Response response) {
								if (!isAdded()) {
									return;
								}

								FriendlyReminderVo friendlyReminderVo = JSON.parseObject(json, FriendlyReminderVo.class);
								List<FriendlyReminderVo.DataBean> friendlyReminderVoData = friendlyReminderVo.getData();

								// The list goes straight to the popup, whose adapter reads its
								// size and items directly.
								showPopWindow(view,friendlyReminderVoData);
							}
						});
			}else {

				ToastUtil.showLong(" 您的好友还在购物中，请耐心等待一下吧~ ");
			}

		}


	}

	private void showNOPermissionDialog() {
		// The dialog is built and its button listener set only once; later calls just show it
		// again.
		if (dialog == null) {
			dialog = new MaterialDialog.Builder(getContext())
					.customView(R.layout.no_invite_permission_dialog, false)
					.build();
			ButterKnife.findById(dialog, R.id.confirm_btn).setOnClickListener(this);
		}
		dialog.show();
	}

	private void showAlerDialog(final String number) {
		// "取消" is the cancel label and the others array has a single "呼叫" entry, which the
		// callback checks as position 0.
		new AlertView("提示", "是否呼叫 : " + number,"取消", new String[]{"呼叫"}, null, getContext(), AlertView.Style.Alert, new OnItemClickListener() {
			@Override
			public void onItemClick(Object o, int position) {
				if(position == 0){


					// ACTION_DIAL opens the dialer with the number filled in but does not place
					// the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
					// The new-task flag starts the dialer as a separate task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}
		}).show();

	}


	@Override
	public boolean onBackPressedSupport() {
		return super.onBackPressedSupport();
	}



	private void showPopWindow(View parent, final List<FriendlyReminderVo.DataBean> reminders) {
		// 一个自定义的布局，作为显示的内容
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.hint_dialog, null, false);
		contentView.setBackgroundResource(R.drawable.shap_top_radius);
		// The 500x600 size is replaced right away: the width becomes display width / 1.4 (1080 px
		// gives 771), and the height wraps the content. true makes the popup focusable.
		final PopupWindow pw = new PopupWindow(contentView, 500, 600, true);

		//宽高
		pw.setWidth((int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() / 1.4));
		pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

		View footerView = LayoutInflater.from(getContext()).inflate(R.layout.button, null);
		ListView listView = (ListView) contentView.findViewById(R.id.item_lv);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);
		Button button = (Button) footerView.findViewById(R.id.confirm_btn);
		button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The dismiss listener also restores alpha, so this extra call just sets 1 again.
				backgroundAlpha(getContext(), 1f);
				pw.dismiss();
			}
		});

		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {

				return reminders.size();
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				// Rows are recycled, so each branch below resets the click listener. Otherwise a
				// reused row could keep the previous row's dial action.
				if (convertView == null) {
					convertView = View.inflate(getContext(), R.layout.item, null);
				}
					TextView textView = (TextView) convertView.findViewById(R.id.text1);

					FriendlyReminderVo.DataBean dataBean = reminders.get(position);
					String content = dataBean.getMsg();
					String mobile = dataBean.getMobile();

					if (mobile.isEmpty()) {
						textView.setText(content);
						textView.setOnClickListener(null);
					} else {

						SpannableString ss = new SpannableString(content);

						// 号码标红
						int mobileStart = content.indexOf(mobile);
						if (mobileStart >= 0) {
							ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), mobileStart, mobileStart + mobile.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						textView.setText(ss);

						textView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								//文字点击事件
								pw.dismiss();
								showAlerDialog(reminders.get(position).getMobile());
							}
						});
					}

				return convertView;
			}
		});

		// 设置好参数之后再show
		pw.setBackgroundDrawable(new ColorDrawable(0));

		// Dims the whole activity window to 30% alpha while the popup is open.
		backgroundAlpha(getContext(), 0.3f);

		pw.showAtLocation(parent, Gravity.CENTER, 0, 0);

		// Registered right after showing, so every dismissal restores full opacity: the confirm
		// button, a row tap, an outside touch or Back.
		pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// 关闭的时候改变背景透明度
				backgroundAlpha(getContext(), 1f);
			}
		});

	}


	/**
	 * Changes the alpha of the whole activity window: 0.3 dims it and 1 restores it. The context
	 * argument is not used.
	 */
	private void backgroundAlpha( Context context,float bgAlpha) {
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getActivity().getWindow().setAttributes(lp);



	}

	private XdUpdateBean initUpdateBean(UpdateVo updateVo) {

		XdUpdateBean updateBean = new XdUpdateBean();
		// Full-width semicolons in the release notes become line breaks, so each item shows on its
		// own line.
		updateBean.note = updateVo.getContent().replace("；", "\n");
		// The size is a constant and is not read from updateVo.
		updateBean.size = 14942208;
		updateBean.url = updateVo.getUrl();
		updateBean.md5 =updateVo.getMd5();
		updateBean.versionCode =updateVo.getVersionCode();
		updateBean.versionName = updateVo.getVersionNum();

		return updateBean;
	}

	private void initUpdata(XdUpdateBean updateBean) {
		// The later-button label is a single space. setShowDialogIfWifi(true) passes that flag to
		// the update agent.
		XdUpdateAgent updateAgent = new XdUpdateAgent.Builder()
				.setUpdateBean(updateBean).setShowDialogIfWifi(true).setDownloadText("立即下载").setInstallText("立即安装(已下载)").setLaterText(" ").setHintText("版本更新").setDownloadingText("正在下载").setIconResId(R.mipmap.ic_launcher).build();

		updateAgent.update(getActivity());
	}


}
