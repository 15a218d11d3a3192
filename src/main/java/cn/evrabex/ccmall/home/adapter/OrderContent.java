/*
 * Contract for adapter rows that build their own view and report their layout and clickability.
 */
package cn.evrabex.ccmall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface  OrderContent {
    View getView(Context context, View convertView, LayoutInflater inflater);

    int getLayout();

    boolean isClickAble();
}
