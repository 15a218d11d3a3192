/*
 * Callback that receives the position of a clicked item.
 */
package cn.evrabex.ccmall.user.listener;

/**
 * 用于Item的点击后台一任务监听
 */

public interface OnItemClickListener {
    void onItemClick(int position);
}
