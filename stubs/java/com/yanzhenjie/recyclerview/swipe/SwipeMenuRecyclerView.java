package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for SwipeRecyclerView 1.0.x SwipeMenuRecyclerView: hands the menu creator and the menu
 * click listener to its SwipeMenuAdapter.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator mSwipeMenuCreator;
    private OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        mSwipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The creator and listener are copied only at this call, so setting either after
        // setAdapter is ignored here, unlike the library, which passes on later values.
        if (adapter instanceof SwipeMenuAdapter) {
            ((SwipeMenuAdapter) adapter).mSwipeMenuCreator = mSwipeMenuCreator;
            ((SwipeMenuAdapter) adapter).mSwipeMenuItemClickListener = mSwipeMenuItemClickListener;
        }
        super.setAdapter(adapter);
    }
}
