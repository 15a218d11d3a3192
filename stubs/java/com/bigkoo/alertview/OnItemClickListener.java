package com.bigkoo.alertview;

/**
 * Stand-in for AlertView's OnItemClickListener: o is the AlertView, position -1 is cancel.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
