package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for SwipeRecyclerView 1.0.x SwipeMenuAdapter: when the creator gives right-menu items,
 * each row is the content view with its menu buttons laid beside it in a horizontal scroller; a
 * horizontal swipe reveals the buttons and a tap on one reports it. A tap on the closed row clicks
 * the row. (The app adds no left-menu items, so none are shown.)
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** 右侧菜单的方向值 */
    private static final int RIGHT_DIRECTION = -1;

    SwipeMenuCreator mSwipeMenuCreator;
    OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        if (mSwipeMenuCreator != null) {
            mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
        }
        if (rightMenu.items.isEmpty()) {
            return onCompatCreateViewHolder(contentView, viewType);
        }
        // Only right-menu items decide the wrap here, so a view type given only left-menu items
        // gets its bare content view, whereas the library wraps a row that has items on either
        // side.
        return onCompatCreateViewHolder(new SwipeMenuLayout(parent.getContext(), contentView, rightMenu.items), viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // 复用的条目先收起菜单
        holder.itemView.scrollTo(0, 0);
        onBindViewHolder(holder, position);
    }

    private class SwipeMenuLayout extends HorizontalScrollView implements Closeable {
        private final View mContentView;
        private final int mTouchSlop;
        private float mDownX;

        SwipeMenuLayout(Context context, View contentView, List<SwipeMenuItem> items) {
            super(context);
            mContentView = contentView;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout row = new LinearLayout(context);
            row.addView(contentView);
            for (int i = 0; i < items.size(); i++) {
                row.addView(createButton(context, items.get(i), i), new LinearLayout.LayoutParams(items.get(i).width, items.get(i).height));
            }
            addView(row);
        }

        private View createButton(Context context, SwipeMenuItem item, final int menuPosition) {
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            if (item.backgroundRes != 0) {
                button.setBackgroundResource(item.backgroundRes);
            }
            button.setCompoundDrawablesWithIntrinsicBounds(0, item.imageRes, 0, 0);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSwipeMenuItemClickListener != null) {
                        int adapterPosition = ((RecyclerView) getParent()).getChildAdapterPosition(SwipeMenuLayout.this);
                        mSwipeMenuItemClickListener.onItemClick(SwipeMenuLayout.this, adapterPosition, menuPosition, RIGHT_DIRECTION);
                    }
                }
            });
            return button;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 内容视图与列表同宽，菜单在其右侧
            mContentView.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                int menuWidth = getChildAt(0).getWidth() - getWidth();
                if (Math.abs(ev.getX() - mDownX) >= mTouchSlop) {
                    smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                } else if (getScrollX() > 0) {
                    smoothCloseMenu();
                } else {
                    performClick();
                }
            }
            return handled;
        }

        @Override
        public void smoothCloseMenu() {
            smoothScrollTo(0, 0);
        }
    }
}
