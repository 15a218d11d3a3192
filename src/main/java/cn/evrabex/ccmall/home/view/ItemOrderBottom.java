/*
 * Renders the footer row of one order in an order list, with the total price, a receipt-confirm
 * button and a logistics button. getView inflates a fresh view on each call, shows the confirm
 * button only for order status 1 and the logistics button only when the order has logistics, and
 * searches the shared order list for a goods picture path. onClick either sends a confirm request
 * and hides the button on success, or opens LogisTicsActivity with the order id and that picture
 * path. The buttons and context come from the most recent getView call, so clicks act on the last
 * view built.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.OrderContent;
import cn.evrabex.ccmall.home.vo.OrderBottomVo;
import cn.evrabex.ccmall.home.vo.OrderListVo;
import cn.evrabex.mvp.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class ItemOrderBottom implements OrderContent,View.OnClickListener{
    private Button receive;
    private Button logistics;
    private Context mContext;

    private final OrderBottomVo orderBottomVo;
    /**
     * Order list shared with the adapter, searched by order id to find a picture for the logistics
     * screen.
     */
    private final List<OrderListVo.DataBean> data;
    /**
     * Set in getView; stays null when no order matches or its details are empty, and is then
     * passed on as null.
     */
    private String goodsPicPath;

    public ItemOrderBottom(OrderBottomVo orderBottomVo, List<OrderListVo.DataBean> data) {
        this.orderBottomVo = orderBottomVo;
        this.data = data;
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_bottom;
    }

    @Override
    public boolean isClickAble() {
        return true;
    }

    @Override
    public View getView(Context context, View convertView, LayoutInflater inflater) {
        mContext = context;
         // convertView and the passed inflater are not used; a new view is inflated every time,
         // and a null parent means the root's layout params are not applied.
         View itemView = LayoutInflater.from(context).inflate(getLayout(),null);

        StringBuilder builder = new StringBuilder();
         builder.append("合计:");
         // Two decimals in the Chinese locale, so a total of 12.5 shows as ￥12.50.
         builder.append(String.format(Locale.CHINESE,"￥%.2f", orderBottomVo.getOrderTotalPrice()));
         ((TextView)itemView.findViewById(R.id.label_tv)).setText(builder.toString());

        receive = (Button) itemView.findViewById(R.id.receive_confirm_btn);
        logistics = (Button) itemView.findViewById(R.id.logistics_confirm_btn);

        int orderStatus = orderBottomVo.getOrderStatus();
        // With no else branch, other statuses leave the button at the visibility set in the
        // layout.
        if (orderStatus == 1){
            receive.setVisibility(View.VISIBLE);
            receive.setOnClickListener(this);
        }
        boolean haveLogistics = orderBottomVo.isHaveLogistics();
        if (haveLogistics == true){
            logistics.setVisibility(View.VISIBLE);
            logistics.setOnClickListener(this);
        }else {
            logistics.setVisibility(View.GONE);
        }
         int orderID = orderBottomVo.getOrderID();
         // The inner loop runs once per detail but reads index 0 each time, so the result is the
         // first item's picture of the last matching order.
         for (int i = 0; i < data.size(); i++) {
             if (data.get(i).getOrderID()==orderID){
                 for (int j = 0; j < data.get(i).getOrderDetails().size(); j++) {
                     goodsPicPath = data.get(i).getOrderDetails().get(0).getGoodsPicPath();
                 }
             }
         }
         return itemView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.receive_confirm_btn://收货确认


                if (receive.getVisibility() == View.INVISIBLE) {
                    return;
                }
                // The order id goes out as the goodsOrderID query parameter; only success is
                // handled, so on failure no message appears and the button stays.
                int orderID = orderBottomVo.getOrderID();
                final String path = "http://shop.example/lrds_cms/cms/order/confirm.action";
                OkGo.get(path)
                        .params("goodsOrderID",orderID)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                ToastUtil.showShort("收货成功");
                                // Hiding the button after success keeps the user from confirming
                                // again from this view.
                                receive.setVisibility(View.GONE);
                            }
                        });
                break;
            case R.id.logistics_confirm_btn://物流

                if (logistics.getVisibility() == View.INVISIBLE) {
                    return;
                }
                // LogisTicsActivity reads the orderID and goodsPicPath extras set here.
                Intent intent  = new Intent(mContext,LogisTicsActivity.class);
                intent.putExtra("orderID",orderBottomVo.getOrderID());
                intent.putExtra("goodsPicPath",goodsPicPath);
                mContext.startActivity(intent);
                break;
        }
    }
}
