/*
 * Shows a store owner's withdrawal history and starts a withdrawal. loadData asks the presenter
 * for the record data using the stored user id. The base activity hands the parsed WithdrawInfoVo
 * back through showContentView, which fills the profit total and the list. The withdraw button
 * bypasses the presenter: it posts directly with OkGo and opens WithDrawApplyActivity only when
 * the server reports success.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.adapter.WithdrawInfoAdapter;
import cn.evrabex.ccmall.user.vo.WithDrawAccountInfoVo;
import cn.evrabex.ccmall.user.vo.WithdrawInfoVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class StoreWithdrawInfoActivity extends MvpActivity<MvpBasePresenter> {

    @Bind(R.id.store_profit_total_tv)
    TextView storeProfitTotalTv;
    @Bind(R.id.withdraw_info_lv)
    ListView withdrawInfoLv;
    private WithdrawInfoVo withdrawInfoVo;
    private WithDrawAccountInfoVo withDrawAccountInfoVo;
    /**
     * Request body for loadData; it is rebuilt on every load, so earlier entries never carry over.
     */
    ArrayMap<String, Serializable> params;

    @Override
    public int getViewLayout() {
        return R.layout.activity_store_withdraw;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("提现记录");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        params = new ArrayMap<>();
        // A missing stored id falls back to 0 and is still sent.
        params.put("userID", PreferenceManager.getInt("userId", 0));
        presenter.postData(ApiConfig.API_USER_WITHDRAW_INFO, params, WithdrawInfoVo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // Other response types are ignored, so the view keeps whatever it showed before.
        if (dataVo instanceof WithdrawInfoVo){
            withdrawInfoVo = (WithdrawInfoVo) dataVo;
            // Two fixed decimals after the yuan sign: a total of 12.5 shows as ￥12.50.
            storeProfitTotalTv.setText(String.format(Locale.CHINESE, "￥%.2f", withdrawInfoVo.getTotalProfitPrice()));
            WithdrawInfoAdapter adapter = new WithdrawInfoAdapter(
                    withdrawInfoVo.getWithdrawRecordInfo(), this);
            withdrawInfoLv.setAdapter(adapter);
        }
    }

    @OnClick(R.id.withdraw_btn)
    public void onViewClicked() {
        // The same stored user id, default 0, is sent as a form parameter; only onSuccess is
        // handled, so nothing is shown if the request fails.
        OkGo.post("http://shop.example/lrds_cms/cms/user/clickDepositNew.action")
                .params("userID", PreferenceManager.getInt("userId", 0))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ReturnPassWordVo returnPassWordVo = JSON.parseObject(s, ReturnPassWordVo.class);
                        boolean success = returnPassWordVo.getSuccess();
                        if (success){
                            Intent intent = new Intent(StoreWithdrawInfoActivity.this, WithDrawApplyActivity.class);
                            startActivity(intent);
                        }else {
                            // On failure the server's message is shown as a long toast and the
                            // screen stays where it is.
                            ToastUtil.showLong(returnPassWordVo.getMsg());
                        }
                    }
                });
    }
}
