/*
 * Store-profit screen. loadData posts the stored user id to the profit-info endpoint and asks the
 * presenter to parse the reply as StoreProfitInfoVo. showContentView casts the result to that
 * type, wraps its entries in a StoreProfitInfoAdapter for the list, and shows a total taken from
 * the first entry.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.adapter.StoreProfitInfoAdapter;
import cn.evrabex.ccmall.user.vo.StoreProfitInfoVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpActivity;

import java.io.Serializable;
import java.util.Locale;

public class StoreProfitInfoActivity extends MvpActivity<MvpBasePresenter> {

    @Bind(R.id.store_profit_total_tv)
    TextView storeProfitTotalTv;
    @Bind(R.id.withdraw_info_lv)
    ListView withdrawInfoLv;

    /**
     * Parameters for the single profit request; they are filled in loadData.
     */
    ArrayMap<String, Serializable> params;


    @Override
    public int getViewLayout() {
        return R.layout.activity_store_profit;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("小店收益");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        params = new ArrayMap<>();
        // userId comes from preferences, and 0 is sent when none is stored.
        params.put("userID", PreferenceManager.getInt("userId", 0));

        String url = ApiConfig.API_USER_PROFIT_INFO;
        presenter.postData(url, params, StoreProfitInfoVo.class);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // The cast holds because loadData requested StoreProfitInfoVo as the response type.
        StoreProfitInfoVo storeProfitInfoVo = (StoreProfitInfoVo) dataVo;
        StoreProfitInfoAdapter storeProfitInfoAdapter = new StoreProfitInfoAdapter(storeProfitInfoVo.getStoreProfitInfoEntities(), this);
        // With no entries, the total keeps the text from the layout and the list stays empty.
        if (storeProfitInfoAdapter.getCount() > 0) {
            // The total is taken from the first entry and formatted with two decimals, so 12.5 is
            // shown as "12.50".
            storeProfitTotalTv.setText(String.format(Locale.CHINESE, "%.2f", storeProfitInfoAdapter.getItem(0).getTotalProfitPrice()));
        }
        withdrawInfoLv.setAdapter(storeProfitInfoAdapter);
    }
}
