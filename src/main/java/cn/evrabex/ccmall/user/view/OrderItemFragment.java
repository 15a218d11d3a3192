/*
 * Lists a user's orders that have one status, as a flat list with several row types. newInstance
 * stores the status in the fragment arguments, and loadData posts the user id and that status to
 * the order list service. On success, initData turns the parsed orders into header, goods and
 * footer rows in orderContents, and initRecyclerView then hands that list to an AllOrderAdapter.
 * initData must run before initRecyclerView, because the adapter is built from orderContents.
 */
package cn.evrabex.ccmall.user.view;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.AllOrderAdapter;
import cn.evrabex.ccmall.home.adapter.OrderContent;
import cn.evrabex.ccmall.home.view.ItemOrderBottom;
import cn.evrabex.ccmall.home.view.ItemOrderIn;
import cn.evrabex.ccmall.home.view.ItemOrderTop;
import cn.evrabex.ccmall.home.vo.OrderBottomVo;
import cn.evrabex.ccmall.home.vo.OrderGoodsVo;
import cn.evrabex.ccmall.home.vo.OrderListVo;
import cn.evrabex.ccmall.home.vo.OrderTopVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpFragment;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderItemFragment extends MvpFragment<MvpBasePresenter>implements FamiliarRecyclerView.OnItemClickListener{

    @Bind(R.id.item_recyclerView)
    FamiliarRecyclerView recyclerView;
    /**
     * Rows for the adapter in display order: for each order one ItemOrderTop, then one ItemOrderIn
     * per goods line, then one ItemOrderBottom.
     */
    List<OrderContent> orderContents;

    private AllOrderAdapter adapter;

    /**
     * Maps type 0, 1 or 2 to the orderStatus string "0", "1" or "2"; any other type leaves the
     * argument unset, so loadData then reads null for it.
     */
    public static OrderItemFragment newInstance(int type){
        OrderItemFragment fragment = new OrderItemFragment();
        Bundle args = new Bundle();
        if (type==0){
            args.putString("orderStatus","0");
        }else if (type==1){
            args.putString("orderStatus","1");
        }else if (type==2){
            args.putString("orderStatus","2");
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_order_all_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Sent as multipart form fields; userID comes from the stored "userId" preference and
        // falls back to 0 when none is stored.
        OkGo.post("http://mall.example/lrds_cms/cms/order/getOrderList.action")
                .isMultipart(true)
                .params("userID", PreferenceManager.getInt("userId",0))
                .params("orderStatus",arguments.getString("orderStatus"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response body is parsed with fastjson into OrderListVo, whose data
                        // list drives both building steps below.
                        OrderListVo orderListVo = JSON.parseObject(s, OrderListVo.class);
                        List<OrderListVo.DataBean> data = orderListVo.getData();
                        initData(data);
                        initRecyclerView();
                    }

                });
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {

    }

    @Override
    public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int i) {

    }
    private void initData(List<OrderListVo.DataBean> data) {
        List<OrderTopVo> orderList = new ArrayList<>();
        // The first pass keeps only each order's number, one OrderTopVo per order, so orderList
        // index k lines up with data index k.
        for (int i = 0; i < data.size(); i++) {
            OrderTopVo order = new OrderTopVo();
            order.setOrderNumber(data.get(i).getOrderNum());
            orderList.add(order);
        }
        // 创建多布局类型数据的集合对象
        orderContents = new ArrayList<>();
        // Example: orders with 3 and 1 goods lines give 8 rows: top, in, in, in, bottom, top, in,
        // bottom.
        for (int k = 0; k < orderList.size(); k++) {
            List<OrderGoodsVo> orderGoodses = new ArrayList<>();
            // Copies each goods line of order k into an OrderGoodsVo; these are copied again,
            // field by field, into new objects for the ItemOrderIn rows below.
            for (int i = 0; i < data.get(k).getOrderDetails().size(); i++) {

                OrderListVo.DataBean.OrderDetailsBean orderDetailsBean = data.get(k).getOrderDetails().get(i);
                OrderGoodsVo orderGood = new OrderGoodsVo();
                orderGood.setGoodsDesc(orderDetailsBean.getGoodsDesc());
                orderGood.setGoodsMarketPrice(orderDetailsBean.getGoodsMarketPrice());
                orderGood.setGoodsName(orderDetailsBean.getGoodsName());
                orderGood.setGoodsNum(orderDetailsBean.getGoodsNum());
                orderGood.setGoodsPicPath(orderDetailsBean.getGoodsPicPath());
                orderGood.setGoodsPrice(orderDetailsBean.getGoodsPrice());
                orderGoodses.add(orderGood);
            }
            ItemOrderTop itemOrderTop = new ItemOrderTop(orderList.get(k).getOrderNumber());
            orderContents.add(itemOrderTop);
            if (orderGoodses != null) {
                for (int j = 0; j < orderGoodses.size(); j++) {
                    OrderGoodsVo goods = new OrderGoodsVo();
                    goods.setGoodsName(orderGoodses.get(j).getGoodsName());
                    goods.setGoodsDesc(orderGoodses.get(j).getGoodsDesc());
                    goods.setGoodsMarketPrice(orderGoodses.get(j).getGoodsMarketPrice());
                    goods.setGoodsNum(orderGoodses.get(j).getGoodsNum());
                    String goodsPicPath = orderGoodses.get(j).getGoodsPicPath();
                    goods.setGoodsPicPath(goodsPicPath);
                    goods.setGoodsPrice(orderGoodses.get(j).getGoodsPrice());
                    ItemOrderIn itemOrderIn = new ItemOrderIn(goods);
                    orderContents.add(itemOrderIn);
                }
            }
            // The footer list is built over all orders on every pass of k, and only entry k is
            // taken, so each footer carries its own order's total, status, id and logistics flag.
            List<OrderBottomVo> orderBottom = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                OrderBottomVo order = new OrderBottomVo();
                order.setOrderTotalPrice(data.get(i).getOrderTotalPrice());
                order.setOrderStatus(data.get(i).getOrderStatus());
                order.setOrderID(data.get(i).getOrderID());
                order.setHaveLogistics(data.get(i).isIsHaveLogistics());
                orderBottom.add(order);
            }
            OrderBottomVo orderBottomVo = orderBottom.get(k);
            // Besides its own footer data, each ItemOrderBottom also receives the whole parsed
            // order list.
            ItemOrderBottom itemOrderBottom = new ItemOrderBottom(orderBottomVo, data);
            orderContents.add(itemOrderBottom);
        }
    }
    /**
     * Falls back to an empty list when no data has arrived, builds the adapter only on the first
     * call, and sets it on the recycler view every time.
     */
    private void initRecyclerView(){
        if (orderContents == null) {
            orderContents = new ArrayList<>();
        }
        if (adapter==null){
            adapter = new AllOrderAdapter(getContext(),orderContents);
        }
        recyclerView.setAdapter(adapter);
    }
}
