/*
 * Shows the user's cart and keeps a live selection of its items, with the selection's item count
 * and its total price. Every server call goes through one shared params map, and its "type" value
 * tells showContentView how to read the reply: 1 loads the list, 3 follows a quantity change, and
 * 4 follows a delete. Item clicks and the two select-all checkboxes rebuild ids, orderBeans and
 * totalFee from each bean's selected flag. The menu toggles an edit mode that clears the selection
 * and swaps the confirm button for the delete button. Confirm hands the selected beans to
 * OrderConfirmActivity, while delete first asks through a dialog whose buttons also call onClick.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.CartAdapter;
import cn.evrabex.ccmall.home.event.ItemCountEvent;
import cn.evrabex.ccmall.home.event.ShopCartNumberEvent;
import cn.evrabex.ccmall.home.vo.CartInfoVo;
import cn.evrabex.ccmall.home.vo.ShopCartNumberVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.NumberUtils;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.view.MvpActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车
 */
public class CartActivity extends MvpActivity<MvpBasePresenter> implements AdapterView.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.store_all_cb)
    CheckBox storeAllCb;
    @Bind(R.id.select_all_cb)
    CheckBox selectAllCb;
    @Bind(R.id.item_total_fee_tv)
    TextView itemTotalFeeTv;
    @Bind(R.id.store_all_layout)
    RelativeLayout storeAllLayout;
    @Bind(R.id.cart_item_action_layout)
    RelativeLayout cartItemActionLayout;
    @Bind(R.id.order_item_lv)
    ListView orderItemLv;
    @Bind(R.id.empty_icon_iv)
    ImageView emptyIconIv;
    @Bind(R.id.cart_empty_view)
    RelativeLayout cartEmptyView;
    @Bind(R.id.delete_btn)
    Button deleteBtn;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * Holds the items from the type 1 reply; the adapter shows this same list, so changing it and
     * calling notifyDataSetChanged refreshes the rows.
     */
    private List<CartInfoVo.CartInfoBean> cartInfoBeanList;
    private boolean editMode;
    private MaterialDialog confirmDialog;
    /**
     * Sum of price times goodsNum over the selected items, built with NumberUtils add and
     * multiply; it is reset to 0 before each full recount.
     */
    private double totalFee;
    /**
     * Holds the selected beans in list order; it is sent to order confirmation and, after a
     * delete, removed from cartInfoBeanList.
     */
    private List<CartInfoVo.CartInfoBean> orderBeans = new ArrayList<>();
    /**
     * Reused for every request, so its "type" value must stay as posted until the reply reaches
     * showContentView; keys from earlier requests remain in the map.
     */
    ArrayMap<String, Serializable> params;
    /**
     * Shopcar IDs of the selected items, each followed by a comma, for example "5,7,"; an empty
     * builder means nothing is selected.
     */
    StringBuilder ids = new StringBuilder();
    /**
     * Read only by the delete reply for the select-all label; the methods declare locals of the
     * same name that hide it.
     */
    int totalCount;
    private int number;
    private CartAdapter cartAdapter;

    @Override
    public int getViewLayout() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("购物车");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // A new map, so the first request carries only type 1 and the stored user id (0 if none is
        // saved).
        params = new ArrayMap<>();
        params.put("type", 1);
        params.put("userID", PreferenceManager.getInt("userId", 0));
        presenter.postData(ApiConfig.API_CART_ITEM_ACTION, params, CartInfoVo.class);

    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        // The reply does not carry its kind, so the type of the last posted request decides the
        // branch; the cast expects the Integer stored by put.
        int type = (int) params.get("type");
        // The checkboxes are not in the @OnClick list, so they reach onClick only through these
        // listeners, attached on each reply.
        selectAllCb.setOnClickListener(this);
        storeAllCb.setOnClickListener(this);
        switch (type) {
            case 1:
                CartInfoVo cartInfoVo = (CartInfoVo) dataVo;
                cartInfoBeanList = cartInfoVo.getCartInfoBeanList();
                // For a null or empty list, the layout's own visibilities stand and nothing is
                // selected.
                if (cartInfoBeanList != null && !cartInfoBeanList.isEmpty()) {
                    cartEmptyView.setVisibility(View.GONE);
                    orderItemLv.setVisibility(View.VISIBLE);
                    setMenuText("编辑");
                    storeAllLayout.setVisibility(View.VISIBLE);
                    cartItemActionLayout.setVisibility(View.VISIBLE);
                    cartAdapter = new CartAdapter(cartInfoBeanList, this);
                    orderItemLv.setAdapter(cartAdapter);
                    orderItemLv.setOnItemClickListener(this);
                    int totalCountOne = 0;
                    // Every item starts selected. For example, items at 12.50 × 2 and 3.00 × 1
                    // give 2 items, ids "5,7," and a total of 28.00.
                    for (CartInfoVo.CartInfoBean cartInfoBean : cartInfoBeanList) {
                        cartInfoBean.setSelected(true);
                        ids.append(cartInfoBean.getShopcarID()).append(',');
                        orderBeans.add(cartInfoBean);
                        totalCountOne++;
                        totalFee = NumberUtils.add(totalFee, NumberUtils.multiply(cartInfoBean.getPrice(), cartInfoBean.getGoodsNum()));
                    }
                    selectAllCb.setText(String.format(Locale.CHINESE, "全选（%d）", totalCountOne));
                    selectAllCb.setChecked(true);
                    storeAllCb.setChecked(true);
                    itemTotalFeeTv.setText(String.format(Locale.CHINESE, "合计：￥%.2f", totalFee));
                }
                break;
            // Delete succeeded: the screen leaves edit mode and shows the confirm button and the
            // total again.
            case 4:
                ToastUtil.showShort("删除成功！");
                itemTotalFeeTv.setVisibility(View.VISIBLE);
                selectAllCb.setText(String.format(Locale.CHINESE, "全选（%d）", totalCount));
                itemTotalFeeTv.setText(String.format(Locale.CHINESE, "合计：￥%.2f", totalFee));
                setMenuText("编辑");
                editMode = false;
                confirmBtn.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.GONE);
                // Removes the deleted beans by equality against orderBeans; that list must be
                // cleared after this call, not before.
                cartInfoBeanList.removeAll(orderBeans);
                // Once every item is gone, the action bars and the menu text are hidden and the
                // empty view is shown.
                if (cartInfoBeanList.size() == 0) {
                    storeAllLayout.setVisibility(View.GONE);
                    cartItemActionLayout.setVisibility(View.GONE);
                    confirmBtn.setVisibility(View.GONE);
                    setMenuText("");
                    cartEmptyView.setVisibility(View.VISIBLE);
                }
                orderBeans.clear();
                ids.delete(0, ids.length());
                cartAdapter.notifyDataSetChanged();
                String cartCountUrl = "http://cart.example/lrds_cms/cms/goods/getShopcar.action";
                // Fetches the cart again only to add up goodsNum over its entries, for example 2 +
                // 3 posts ShopCartNumberEvent(5) to other subscribers.
                OkGo.post(cartCountUrl)
                        .params("userID", PreferenceManager.getInt("userId", 0))
                        .params("type", "1")
                        .execute(new StringCallback() {
                            public int number;

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                ShopCartNumberVo shopCartNumberVo = JSON.parseObject(s, ShopCartNumberVo.class);
                                List<ShopCartNumberVo.DataBean> shopCartNumberVoData = shopCartNumberVo.getData();
                                for (int i = 0; i < shopCartNumberVoData.size(); i++) {
                                    int goodsNum = shopCartNumberVoData.get(i).getGoodsNum();
                                    number = number + goodsNum;
                                }
                                EventBus.getDefault().post(new ShopCartNumberEvent(number));
                            }
                        });
                // 删除后继续往下重新计算合计
            case 3:
                // Recounts from the selected flags, using the goodsNum already stored in each
                // bean; ids and orderBeans are left as they were.
                totalFee = 0;
                int totalCount = 0;
                for (CartInfoVo.CartInfoBean cartInfoBean : cartInfoBeanList) {
                    if (cartInfoBean.isSelected()) {
                        totalCount++;
                        totalFee = NumberUtils.add(totalFee, NumberUtils.multiply(cartInfoBean.getPrice(), cartInfoBean.getGoodsNum()));
                    }
                }
                selectAllCb.setText(String.format(Locale.CHINESE, "全选（%d）", totalCount));
                itemTotalFeeTv.setText(String.format(Locale.CHINESE, "合计：￥%.2f", totalFee));
                break;
            default:
                break;
        }
    }

    /**
     * Handles the annotated views, the two checkboxes and the dialog's cancel and confirm views,
     * so their ids share this one switch.
     */
    @Override
    @OnClick({R.id.menuView, R.id.delete_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menuView:
                // Entering edit mode deselects every item and zeroes the count and the total, so
                // deletion starts from an empty selection.
                editMode = !editMode;
                if (editMode) {
                    setMenuText("完成");
                    ids.delete(0, ids.length());
                    orderBeans.clear();
                    totalFee = 0;
                    int totalCount = 0;
                    for (CartInfoVo.CartInfoBean bean : cartInfoBeanList) {
                        bean.setSelected(false);
                    }
                    if (storeAllCb.isChecked()) {
                        selectAllCb.setChecked(true);
                    } else {
                        selectAllCb.setChecked(false);
                    }

                    selectAllCb.setText(String.format(Locale.CHINESE, "全选（%d）", totalCount));
                    itemTotalFeeTv.setText(String.format(Locale.CHINESE, "合计：￥%.2f", totalFee));
                    cartAdapter.notifyDataSetChanged();
                    // Both checkboxes end unchecked whatever the branch above set, to match the
                    // cleared selection.
                    selectAllCb.setChecked(false);
                    storeAllCb.setChecked(false);
                    deleteBtn.setVisibility(View.VISIBLE);
                    confirmBtn.setVisibility(View.GONE);
                    itemTotalFeeTv.setVisibility(View.GONE);
                } else {
                    deleteBtn.setVisibility(View.GONE);
                    confirmBtn.setVisibility(View.VISIBLE);
                    itemTotalFeeTv.setVisibility(View.VISIBLE);
                    setMenuText("编辑");
                }
                // The adapter is told the mode so its rows can change how they are drawn;
                // notifyDataSetChanged redraws them.
                cartAdapter.setEditMode(editMode);
                cartAdapter.notifyDataSetChanged();
                break;
            case R.id.store_all_cb:
                ids.delete(0, ids.length());
                orderBeans.clear();
                totalFee = 0;
                int totalCount = 0;
                // Copies the checkbox's new state to every item and rebuilds ids, orderBeans and
                // the total from it; unchecking leaves all three empty or zero.
                for (CartInfoVo.CartInfoBean cartInfoBean : cartInfoBeanList) {
                    cartInfoBean.setSelected(storeAllCb.isChecked());
                    if (storeAllCb.isChecked()) {
                        ids.append(cartInfoBean.getShopcarID()).append(',');
                        orderBeans.add(cartInfoBean);
                        totalCount++;
                        totalFee = NumberUtils.add(totalFee, NumberUtils.multiply(cartInfoBean.getPrice(), cartInfoBean.getGoodsNum()));
                    }
                }
                // Keeps the bottom select-all checkbox in step with the store one.
                if (storeAllCb.isChecked()) {
                    selectAllCb.setChecked(true);
                } else {
                    selectAllCb.setChecked(false);
                }

                selectAllCb.setText(String.format(Locale.CHINESE, "全选（%d）", totalCount));
                itemTotalFeeTv.setText(String.format(Locale.CHINESE, "合计：￥%.2f", totalFee));
                cartAdapter.notifyDataSetChanged();
                break;
            case R.id.select_all_cb:
                ids.delete(0, ids.length());
                orderBeans.clear();
                totalFee = 0;
                // Reuses the local totalCount declared in the case above, since all cases share
                // the switch block's scope.
                totalCount = 0;
                for (CartInfoVo.CartInfoBean cartInfoBean : cartInfoBeanList) {
                    cartInfoBean.setSelected(selectAllCb.isChecked());
                    if (selectAllCb.isChecked()) {
                        ids.append(cartInfoBean.getShopcarID()).append(',');
                        orderBeans.add(cartInfoBean);
                        totalCount++;
                        totalFee = NumberUtils.add(totalFee, NumberUtils.multiply(cartInfoBean.getPrice(), cartInfoBean.getGoodsNum()));
                    }
                }
                if (selectAllCb.isChecked()) {
                    storeAllCb.setChecked(true);
                } else {
                    storeAllCb.setChecked(false);
                }

                selectAllCb.setText(String.format(Locale.CHINESE, "全选（%d）", totalCount));
                itemTotalFeeTv.setText(String.format(Locale.CHINESE, "合计：￥%.2f", totalFee));
                cartAdapter.notifyDataSetChanged();
                break;
            case R.id.delete_btn:
                showDeleteConfirmDialog();
                break;
            case R.id.confirm_btn:
                // An empty ids builder means no item is selected, so a toast is shown instead of
                // opening the order screen.
                int length = ids.length();
                if (length == 0) {
                    ToastUtil.showShort("请选择商品后再操作!");
                    break;
                }
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                // The selected beans travel as a Parcelable list extra; finish then removes the
                // cart from the back stack.
                intent.putParcelableArrayListExtra("selectedItems", (ArrayList) orderBeans);
                startActivity(intent);
                finish();
                break;
            case R.id.cancel_tv:
                confirmDialog.dismiss();
                break;
            case R.id.confirm_tv:
                confirmDialog.dismiss();
                // The selection could have emptied while the dialog was open, so it is checked
                // again after dismissing.
                length = ids.length();
                if (length == 0) {
                    ToastUtil.showShort("请选择商品后再操作!");
                    break;
                }
                // 去掉末尾的逗号
                ids.deleteCharAt(length - 1);
                // Type 4 sends the reply to the delete branch of showContentView; for example,
                // "5,7," is sent as "5,7".
                params.put("type", 4);
                params.put("shopcarIDs", ids.toString());
                presenter.postData(ApiConfig.API_CART_ITEM_ACTION, params, BaseVo.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cartInfoBeanList directly, since the adapter shows that same list in
        // order.
        CartInfoVo.CartInfoBean cartInfoBean = cartInfoBeanList.get(position);
        cartInfoBean.setSelected(!cartInfoBean.isSelected());
        cartAdapter.notifyDataSetChanged();
        totalFee = 0;
        int totalCount = 0;
        ids.delete(0, ids.length());
        orderBeans.clear();
        for (CartInfoVo.CartInfoBean infoBean : cartInfoBeanList) {
            if (infoBean.isSelected()) {
                ids.append(infoBean.getShopcarID()).append(',');
                orderBeans.add(infoBean);
                totalCount++;
                totalFee = NumberUtils.add(totalFee, NumberUtils.multiply(infoBean.getPrice(), infoBean.getGoodsNum()));
            }
        }
        int size = cartInfoBeanList.size();
        // Both checkboxes follow whether every item is selected; for example, 2 of 3 selected
        // unchecks both, and 3 of 3 checks both.
        if (totalCount < size) {
            selectAllCb.setChecked(false);
            storeAllCb.setChecked(false);
        }
        if (totalCount == size) {
            selectAllCb.setChecked(true);
            storeAllCb.setChecked(true);
        }
        selectAllCb.setText(String.format(Locale.CHINESE, "全选（%d）", totalCount));
        itemTotalFeeTv.setText(String.format(Locale.CHINESE, "合计：￥%.2f", totalFee));
    }

    private void showDeleteConfirmDialog() {
        // The dialog is built once and then reused; its cancel and confirm views send clicks to
        // onClick.
        if (confirmDialog == null) {
            confirmDialog = new MaterialDialog.Builder(this).customView(R.layout.common_confirm_dialog, false).build();
            ButterKnife.findById(confirmDialog, R.id.cancel_tv).setOnClickListener(this);
            ButterKnife.findById(confirmDialog, R.id.confirm_tv).setOnClickListener(this);
        }
        confirmDialog.show();
    }

    /**
     * 商品数量变化后提交到服务器
     */
    @Subscribe
    public void onEvent(ItemCountEvent event) {
        // event.index is the row's position in cartInfoBeanList, and the bean already holds its
        // new goodsNum. Type 3 makes the reply recount the totals.
        CartInfoVo.CartInfoBean cartInfoBean = cartInfoBeanList.get(event.index);
        params.put("type", 3);
        params.put("shopcarIDs", cartInfoBean.getShopcarID());
        params.put("goodsNum", cartInfoBean.getGoodsNum());
        presenter.postData(ApiConfig.API_CART_ITEM_ACTION, params, BaseVo.class);
    }

}
