/*
 * Shows a shop's home screen: a scrolling notice line, an ad carousel, two category sections each
 * made of a tab strip over a pager, a cart count, and links to shop selection and the cart.
 * initView fetches notices directly with OkGo and writes them into the marquee. loadData builds
 * request parameters from stored preferences and has the presenter post them to the shop-info API.
 * The response arrives in showContentView, which sets the cart count and carousel, then splits
 * categories by type into the two pagers. onCreateView binds the view fields, cart-count events
 * overwrite the count, and onStop resets pager positions.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.PackageItemFragmentAdapter;
import cn.evrabex.ccmall.home.adapter.ShopAdsPager;
import cn.evrabex.ccmall.home.event.ShopCartNumberEvent;
import cn.evrabex.ccmall.home.vo.CategoryInfoBean;
import cn.evrabex.ccmall.home.vo.NoticesVo;
import cn.evrabex.ccmall.home.vo.ShopInfoVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MarqueeTextView;
import cn.evrabex.mvp.view.MvpFragment;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

public class ShopInfoFragment extends MvpFragment<MvpBasePresenter> {

    @Bind(R.id.ads_roll_pager)
    LoopViewPager adsRollPager;
    @Bind(R.id.message_layout)
    LinearLayout messageLayout;
    @Bind(R.id.label_icon_iv)
    ImageView labelIconIv;
    @Bind(R.id.label_tv_1)
    TextView labelTv1;
    @Bind(R.id.label_one_layout)
    RelativeLayout labelOneLayout;
    @Bind(R.id.package_type_tab_layout)
    SlidingTabLayout packageTypeTabLayout;
    @Bind(R.id.package_item_view_pager)
    CustomViewPager packageItemViewPager;
    @Bind(R.id.favorite_label_icon_iv)
    ImageView favoriteLabelIconIv;
    @Bind(R.id.favorite_label_tv)
    TextView favoriteLabelTv;
    @Bind(R.id.recommend_layout)
    RelativeLayout recommendLayout;
    @Bind(R.id.recommend_type_tab_layout)
    SlidingTabLayout recommendTypeTabLayout;
    @Bind(R.id.item_view_pager)
    CustomViewPager itemViewPager;
    @Bind(R.id.next_link_iv)
    ImageView nextLinkIv;
    @Bind(R.id.next_store_layout)
    RelativeLayout nextStoreLayout;
    @Bind(R.id.cart_iv)
    ImageView cartIv;
    @Bind(R.id.item_count_tv)
    TextView itemCountTv;
    @Bind(R.id.cart_icon_count_layout)
    RelativeLayout cartIconCountLayout;
    @Bind(R.id.cart_tv)
    TextView cartTv;
    @Bind(R.id.cart_layout)
    RelativeLayout cartLayout;
    @Bind(R.id.bottom_action_layout)
    RelativeLayout bottomActionLayout;
    @Bind(R.id.tv_paomadeng)
    MarqueeTextView tvPaoMaDeng;
    @Bind(R.id.buy_info_tv)
    TextView buyInfoTv;
    /**
     * Holds the latest shop-info response. It is set on each showContentView call and is read
     * nowhere else in this class.
     */
    private ShopInfoVo shopInfoVo;

    /**
     * Categories from the response, split by getCategoryType. Type 1 feeds the package pager and
     * every other type feeds the recommend pager. Both lists are rebuilt on each response and stay
     * null until a response with categories arrives.
     */
    List<CategoryInfoBean> firstCategoryInfo;
    List<CategoryInfoBean> secondCategoryInfo;
    private PackageItemFragmentAdapter adapter;

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null later.
     */
    public static ShopInfoFragment newInstance() {
        ShopInfoFragment fragment = new ShopInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_shop_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This request bypasses the presenter, so its result lands in this callback rather than in
        // showContentView. No onError is overridden here, so a failed request leaves the marquee
        // as it was.
        OkGo.post("http://mall.example/lrds_cms/cms/home/message.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NoticesVo noticesVo = JSON.parseObject(s, NoticesVo.class);
                        List<NoticesVo.MessageInfoBean> messageInfo = noticesVo.getMessageInfo();
                        // A response without a message list leaves the marquee text unchanged.
                        if (messageInfo == null) {
                            return;
                        }
                        // 设置 广播通知
                        for (int i = 0; i < messageInfo.size(); i++) {
                            // Each pass overwrites the text with the first i+1 notices joined, so
                            // the last pass wins. With two notices A and B the marquee reads "A ,
                            // B". With five notices only the first three are shown, because no
                            // branch handles i above 2.
                            if (i == 0) {
                                tvPaoMaDeng.setText(messageInfo.get(0).getContent());
                            }
                            if (i == 1) {
                                tvPaoMaDeng.setText(
                                        messageInfo.get(0).getContent() + " , " + messageInfo.get(1).getContent());
                            }
                            if (i == 2) {
                                tvPaoMaDeng.setText(messageInfo.get(0).getContent() + " , "
                                        + messageInfo.get(1).getContent() + " ，" + messageInfo.get(2).getContent());
                            }
                        }
                    }
                });
    }

    private ArrayMap<String, Serializable> params;

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // A fresh map is built on each load, and the int values box to Integer to fit
        // Serializable.
        params = new ArrayMap<>();
        params.put("goodsType", 0); // 商品种类
        // The shop id is read from the preference key "step". Both an unset key (default 0) and a
        // stored 0 fall back to shop 1.
        int shopId = PreferenceManager.getInt("step", 0);
        if (shopId == 0) {
            shopId = 1;
        }
        params.put("shopID", shopId); // 商户id

        // A missing user id is sent as 0.
        params.put("userID", PreferenceManager.getInt("userId", 0)); // 用户id

        // showContentView casts the returned BaseVo to ShopInfoVo, the class passed here.
        presenter.postData(ApiConfig.API_SHOP_INFO, params, ShopInfoVo.class);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        shopInfoVo = (ShopInfoVo) dataVo;
        // The displayed count is the server count minus one, except that 0 stays 0. For example, 5
        // shows 4, 1 shows 0 and 0 shows 0.
        int goodsNum = shopInfoVo.getGoodsNum();
        if (goodsNum - 1 == -1) {
            goodsNum = 0;
        } else {
            goodsNum = goodsNum - 1;
        }
        itemCountTv.setText(String.valueOf(goodsNum));
        // The carousel gets a new adapter on every response and is set to loop its pictures.
        adsRollPager.setAdapter(new ShopAdsPager(shopInfoVo.getCarouseInfo(), getContext()));
        adsRollPager.setLooperPic(true);

        List<CategoryInfoBean> categoryInfo = shopInfoVo.getCategoryInfo();
        // Without categories, both pagers keep whatever adapter they already had, or none.
        if (categoryInfo != null) {
            firstCategoryInfo = new ArrayList<>();
            secondCategoryInfo = new ArrayList<>();
            for (CategoryInfoBean categoryInfoBean : categoryInfo) {
                if (categoryInfoBean.getCategoryType() == 1) {
                    firstCategoryInfo.add(categoryInfoBean);
                } else {
                    secondCategoryInfo.add(categoryInfoBean);
                }
            }
            adapter = new PackageItemFragmentAdapter(getChildFragmentManager(), firstCategoryInfo);
            // The limit is raised to 3 only when it currently reads 1; any other value is kept.
            if (packageItemViewPager.getOffscreenPageLimit() == 1) {
                packageItemViewPager.setOffscreenPageLimit(3);
            }
            packageItemViewPager.setAdapter(adapter);

            // Each child fragment's current root view is registered with the pager under its
            // position. Only after that is resetHeight(0) called and the tab strip attached.
            for (int i = 0; i < adapter.getmFragmentList().size(); i++) {
                Fragment fragment = adapter.getmFragmentList().get(i);
                View v = fragment.getView();
                packageItemViewPager.setObjectForPosition(v, i);
            }
            packageItemViewPager.resetHeight(0);
            packageTypeTabLayout.setViewPager(packageItemViewPager);

            // The adapter field is reassigned here, so afterwards it refers only to the recommend
            // pager's adapter.
            adapter = new PackageItemFragmentAdapter(getChildFragmentManager(), secondCategoryInfo);
            // Unlike the package pager, this pager's limit is always set to 2.
            itemViewPager.setOffscreenPageLimit(2);
            itemViewPager.setAdapter(adapter);
            for (int i = 0; i < adapter.getmFragmentList().size(); i++) {
                Fragment fragment = adapter.getmFragmentList().get(i);
                View v = fragment.getView();
                itemViewPager.setObjectForPosition(v, i);
            }
            itemViewPager.resetHeight(0);
            recommendTypeTabLayout.setViewPager(itemViewPager);
        }
    }

    /**
     * Both ids arrive through the debounced listeners in the view binder. Each opens its own
     * activity, and any other id does nothing.
     */
    @OnClick({R.id.next_store_layout, R.id.cart_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_store_layout:
                startActivity(new Intent(getContext(), ShopSelectActivity.class));
                break;
            case R.id.cart_layout:
                startActivity(new Intent(getContext(), CartActivity.class));
                break;
        }
    }

    /**
     * Replaces the count shown by showContentView with the one carried by the event.
     */
    @Subscribe
    public void onEvent(ShopCartNumberEvent event) {
        // Shows event.number as it is, without the minus-one adjustment that showContentView
        // applies.
        itemCountTv.setText(Integer.toString(event.number));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because it needs the inflated root. The bound
        // fields stay null until it runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the fragment stops, the recommend pager returns to its first page and the package
        // tab strip to its first tab.
        itemViewPager.setCurrentItem(0);
        packageTypeTabLayout.setCurrentTab(0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }
}
