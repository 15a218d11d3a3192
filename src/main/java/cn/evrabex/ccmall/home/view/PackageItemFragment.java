/*
 * Lists the gift-package goods for one category and opens a product's detail page when one is
 * tapped. newInstance stores the category id in the arguments. loadData sends that id, the user id
 * and type 2 to the presenter, and showContentView puts the returned goods into an
 * ItemInfoAdapter. Any other result is reported to the user as a successful cart add and announced
 * with a CartItemAddEvent. Item clicks index into goodsInfo, which is set only once the goods
 * response has arrived.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;

import butterknife.Bind;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.ItemInfoAdapter;
import cn.evrabex.ccmall.home.event.CartItemAddEvent;
import cn.evrabex.ccmall.home.vo.GoodsInfoBean;
import cn.evrabex.ccmall.home.vo.ItemInfoVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.view.MvpFragment;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼包列表item
 *
 */
public class PackageItemFragment extends MvpFragment<MvpBasePresenter> implements FamiliarRecyclerView.OnItemClickListener {

    private static final String TAG = "PackageItemFragment";

    @Bind(R.id.item_recyclerView)
    FamiliarRecyclerView itemRecyclerView;

    private List<GoodsInfoBean> goodsInfo;
    private ItemInfoAdapter adapter;
    private ArrayMap<String, Serializable> params;
    private int height;

    /**
     * @param categoryId 二级目录id
     * @return A new instance of fragment PackageItemFragment.
     */
    public static PackageItemFragment newInstance(int categoryId) {
        PackageItemFragment fragment = new PackageItemFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_package_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        itemRecyclerView.setOnItemClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        params = new ArrayMap<>();
        params.put("userID", PreferenceManager.getInt("userId",0));
        // When the fragment has no arguments, categoryID is left out of the request.
        params.put("type", 2);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 if the key is absent.
            params.put("categoryID", arguments.getInt("categoryId"));
        }
        presenter.postData(ApiConfig.API_ITEM_BY_ID, params, ItemInfoVo.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // Each goods response builds a new adapter that replaces the previous one.
        if (dataVo instanceof ItemInfoVo) {
            ItemInfoVo itemInfoVo = (ItemInfoVo) dataVo;
            goodsInfo = itemInfoVo.getGoodsInfo();
            adapter = new ItemInfoAdapter(goodsInfo, getContext());
            itemRecyclerView.setAdapter(adapter);
        }else {
            ToastUtil.showLong("加入购物车成功！");
            EventBus.getDefault().post(new CartItemAddEvent());
        }
    }

    @Override
    public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
        // The tapped item's goods id is passed as the "id" extra to ProductDetailActivity.
        GoodsInfoBean goodsInfoBean = goodsInfo.get(position);
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        intent.putExtra("id",goodsInfoBean.getGoodsId());
        startActivity(intent);
    }

    public int getHeight() {
        return height;
    }

}
