/*
 * Wraps the given adapter so that header and footer views take positions before and after its
 * items. Each fixed view gets its own negative view type, from which onCreateViewHolder recovers
 * its index, and in a grid both kinds span the full row. A click listener is attached at bind time
 * only when one has been set, and it reports positions with the headers subtracted.
 */
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FamiliarRecyclerView: a RecyclerView with header and footer views (the adapter is
 * wrapped to offset them) and an item click listener that gets the data position.
 * With no layout manager from XML it uses a vertical LinearLayoutManager.
 */
public class FamiliarRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private WrapAdapter mWrapAdapter;

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void addHeaderView(View view) {
        if (!mHeaderViews.contains(view)) {
            mHeaderViews.add(view);
            notifyWrapAdapter();
        }
    }

    public void addFooterView(View view) {
        if (!mFooterViews.contains(view)) {
            mFooterViews.add(view);
            notifyWrapAdapter();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = new WrapAdapter(adapter);
        if (getLayoutManager() instanceof GridLayoutManager) {
            // 头部和底部占满一行
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter.getItemViewType(position) <= TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
        super.setAdapter(mWrapAdapter);
    }

    private void notifyWrapAdapter() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;

        WrapAdapter(Adapter inner) {
            mInner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mInner.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            if (position < headers) {
                return TYPE_HEADER - position;
            }
            int items = mInner.getItemCount();
            if (position >= headers + items) {
                return TYPE_FOOTER - (position - headers - items);
            }
            return mInner.getItemViewType(position - headers);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixedView;
            if (viewType <= TYPE_FOOTER) {
                fixedView = mFooterViews.get(TYPE_FOOTER - viewType);
            } else if (viewType <= TYPE_HEADER) {
                fixedView = mHeaderViews.get(TYPE_HEADER - viewType);
            } else {
                return mInner.onCreateViewHolder(parent, viewType);
            }
            if (fixedView.getLayoutParams() == null) {
                fixedView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(fixedView) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            if (holder.getItemViewType() <= TYPE_HEADER) {
                return;
            }
            mInner.onBindViewHolder(holder, position - mHeaderViews.size());
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(FamiliarRecyclerView.this, v,
                                holder.getAdapterPosition() - mHeaderViews.size());
                    }
                });
            }
        }
    }
}
