/*
 * Shows the user's saved addresses and lets them add, edit, delete or pick one. List requests go
 * through presenter.postData using the shared params map. The "type" left in that map decides what
 * showContentView does with the reply: 3 rebuilds the list, 4 refreshes it and 2 removes the
 * address being deleted. Edit and delete requests arrive as AddressEvent through an EventBus
 * subscriber, and each delete is confirmed in a dialog whose buttons route back into onClick.
 * Tapping an address sets it as the result; unless flag is 2, the screen also posts it as the
 * default and reloads the list.
 */
package cn.evrabex.ccmall.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.event.AddressEvent;
import cn.evrabex.ccmall.user.adapter.AddressAdapter;
import cn.evrabex.ccmall.user.vo.UserAddressListVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.utils.UIUtils;
import cn.evrabex.mvp.view.MvpActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

public class UserAddressManageActivity extends MvpActivity<MvpBasePresenter> implements FamiliarRecyclerView.OnItemClickListener, View.OnClickListener {

    private View bottomLayout;
    @Bind(R.id.empty_layout) RelativeLayout emptyLayout;
    @Bind(R.id.address_recyclerView) FamiliarRecyclerView addressRecyclerView;
    private AddressAdapter addressAdapter;
    /**
     * Request map shared by every presenter call. "type" stays from the last request and is read
     * back in showContentView, so each request must set it before posting.
     */
    ArrayMap<String, Serializable> params;
    private MaterialDialog confirmDialog;
    private TextView tipsTv;
    /**
     * The address waiting for delete confirmation. onEvent sets it before the dialog opens, and
     * onClick and showContentView read it after.
     */
    private UserAddressListVo.AddressEntity entity;
    /**
     * The last row tapped. A full reload scrolls back to it.
     */
    private int position;
    /**
     * Read from the launching intent, and 1 when the extra is missing. When it is 2, tapping an
     * address returns it and closes the screen without setting a default.
     */
    private int flag;

    @Override
    public int getViewLayout() {
        return R.layout.activity_user_address_manage;
    }

    @Override protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("地址管理");
        params = new ArrayMap<>();
        flag = intent.getIntExtra("NO默认地址", 1);
        // The footer is inflated once here and attached under the list in showContentView. Its
        // click goes to onClick.
        bottomLayout = UIUtils.inflate(R.layout.address_add_bottom_layout);
        bottomLayout.setOnClickListener(this);
        addressRecyclerView.setOnItemClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Type 3 asks for the whole list. userID comes from preferences and falls back to 0 when
        // none is stored.
        params.put("type", 3);
        params.put("userID", PreferenceManager.getInt("userId", 0));
        presenter.postData(ApiConfig.API_USER_ADDRESS_ACTION, params, UserAddressListVo.class);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // The branch is chosen by the last request's type in params, not by anything in the reply.
        int type = (int) params.get("type");
        if (type == 3) {
            UserAddressListVo addressListVo = (UserAddressListVo) dataVo;
            List<UserAddressListVo.AddressEntity> addressEntities = addressListVo.getAddressEntities();
            // A null or empty list returns early, so emptyLayout and the list keep whatever
            // visibility they already have.
            if (null == addressEntities || addressEntities.isEmpty()) {
                return;
            } else {
                emptyLayout.setVisibility(View.GONE);
                // Each full reload builds a new adapter from the reply, then scrolls to the
                // remembered position, for example to row 5 after the default was set from row 5.
                addressAdapter = new AddressAdapter(addressListVo.getAddressEntities(), this);
                addressRecyclerView.setVisibility(View.VISIBLE);
                addressRecyclerView.setAdapter(addressAdapter);
                addressRecyclerView.addFooterView(bottomLayout);
                addressRecyclerView.scrollToPosition(position);
            }
        }
        // A type-4 reply updates the existing adapter in place, so a type-3 reply must have
        // created it first. A type-2 reply removes the held entity locally without fetching the
        // list again.
        if (type == 4) {
            UserAddressListVo addressListVo = (UserAddressListVo) dataVo;
            List<UserAddressListVo.AddressEntity> addressEntities = addressListVo.getAddressEntities();
            if (null != addressEntities && !addressEntities.isEmpty()) {
                addressAdapter.updateAll(addressListVo.getAddressEntities());
            }
        } else if (type == 2) {
            addressAdapter.remove(entity);
        }

    }

    /**
     * Opens the add screen with request code 0. onActivityResult reloads the list when it returns.
     */
    public void onViewClicked() {
        startActivityForResult(new Intent(this, AddNewUserAddressActivity.class), 0);
    }

    @Override
    public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
        // Remembered so that the reload started below scrolls back to this row.
        this.position = position;
        List<UserAddressListVo.AddressEntity> dataSet = addressAdapter.getDataSet();
        final UserAddressListVo.AddressEntity addressEntity = dataSet.get(position);
        Intent intent = new Intent();
        intent.putExtra("addressEntity", addressEntity);
        // Result code 0 with the chosen address under "addressEntity". When flag is 2, finish
        // hands it straight back to the caller.
        setResult(0, intent);

        // This request is sent with OkGo directly, not through the presenter, so showContentView
        // never sees its reply. Only onSuccess continues the flow, and a failed request gives no
        // feedback.
        if (flag != 2) {
            // Mark the chosen address as the default one, then reload the list
            OkGo.post("http://shop.example/lrds_cms/cms/order/receiveAddress.action")
                    .params("type", 4)
                    .params("userID", PreferenceManager.getInt("userId", 0))
                    .params("recvID", addressEntity.getId())
                    .params("recvName", addressEntity.getUserName())
                    .params("phone", addressEntity.getPhone())
                    .params("province", addressEntity.getProvince())
                    .params("city", addressEntity.getCity())
                    .params("area", addressEntity.getArea())
                    .params("address", addressEntity.getAddress())
                    .params("key", 1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Type is set back to 3 so the reload's reply is treated as a full
                            // rebuild.
                            params.put("type", 3);
                            params.put("userID", PreferenceManager.getInt("userId", 0));
                            presenter.postData(ApiConfig.API_USER_ADDRESS_ACTION, params, UserAddressListVo.class);
                            ToastUtil.showLong(" 设置默认地址成功！");

                        }

                    });
        } else {
            finish();
        }
    }

    /**
     * One handler serves the add rows and the confirm dialog's two buttons, which
     * showDeleteConfirmDialog registers. The view id picks the action, and unknown ids do nothing.
     */
    @Override
    @OnClick(R.id.add_new_address_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                confirmDialog.dismiss();
                break;

            case R.id.confirm_tv:
                confirmDialog.dismiss();
                // Type 2 plus recvID of the held entity asks the server to delete it. The BaseVo
                // reply makes showContentView remove that entity from the adapter.
                params.put("type", 2);
                params.put("recvID", entity.getId());
                presenter.postData(ApiConfig.API_USER_ADDRESS_ACTION, params, BaseVo.class);
                break;

            case R.id.user_address_add_layout:
            // Both add rows open the add screen with request code 0, and the list reloads in
            // onActivityResult.
            case R.id.add_new_address_layout:
                startActivityForResult(new Intent(this, AddNewUserAddressActivity.class), 0);
                break;
            default:
                break;
        }
    }

    private void showDeleteConfirmDialog() {
        // The dialog is built on first use and reused after that. Its button listeners and tip
        // text are set only once.
        if (null == confirmDialog) {
            confirmDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.common_confirm_dialog, false)
                    .build();
            ButterKnife.findById(confirmDialog, R.id.cancel_tv).setOnClickListener(this);
            ButterKnife.findById(confirmDialog, R.id.confirm_tv).setOnClickListener(this);
            tipsTv = (TextView) ButterKnife.findById(confirmDialog, R.id.tips_tv);
            tipsTv.setText("确定删除该地址？");
        }
        confirmDialog.show();
    }

    /**
     * This reloads the list for any request or result code. Type is set back to 3 because a
     * delete may have left it at 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        params.put("type", 3);
        presenter.postData(ApiConfig.API_USER_ADDRESS_ACTION, params, UserAddressListVo.class);
    }

    /**
     * In edit mode, opens the editor with the address and TYPE_UPDATE; the list reloads when the
     * editor returns. Otherwise, keeps the address and asks for confirmation, and the delete
     * itself is sent from onClick.
     */
    @Subscribe
    public void onEvent(AddressEvent addressEvent) {
        if (addressEvent.editMode) {
            Intent intent = new Intent(this, AddNewUserAddressActivity.class);
            intent.putExtra("addressEntity", addressEvent.entity);
            intent.putExtra("type", AddNewUserAddressActivity.TYPE_UPDATE);
            startActivityForResult(intent, 0);
        } else {
            entity = addressEvent.entity;
            showDeleteConfirmDialog();
        }

    }
}
