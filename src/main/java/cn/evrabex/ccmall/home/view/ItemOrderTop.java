/*
 * An OrderContent header row that inflates item_order_top, writes the prefixed order number into
 * its text view and reports itself as not clickable.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.OrderContent;

/**
 * The header row of one order, showing its order number.
 */
public class ItemOrderTop implements OrderContent {

    /**
     * Joined to the prefix by string concatenation, so a null number shows as the text null.
     */
    private final String orderNumber;

    public ItemOrderTop(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_top;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public View getView(Context context, View convertView, LayoutInflater inflater) {
        // A fresh row on every call, like the goods and footer rows.
        View itemView = LayoutInflater.from(context).inflate(getLayout(), null);
        ((TextView) itemView.findViewById(R.id.order_number_tv)).setText("订单号：" + orderNumber);
        return itemView;
    }
}
