/*
 * Binds a list of OrderContent rows to a RecyclerView. Every holder is a bare FrameLayout made the
 * same way whatever the viewType. On each bind the frame is emptied and given the view that the
 * row at that position builds in getView, so holders keep no row state of their own.
 */
package cn.evrabex.ccmall.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Shows the flat list of order rows (header, goods, footer). Each row builds its own view, so a
 * holder is only a frame that gets the row's view on every bind.
 */
public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list itself, not a copy, so the caller must notify the adapter after changing
     * it for the count and rows to match.
     */
    private final List<OrderContent> orderContents;
    private final LayoutInflater inflater;

    public AllOrderAdapter(Context context, List<OrderContent> orderContents) {
        this.context = context;
        this.orderContents = orderContents;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(frameLayout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FrameLayout frameLayout = (FrameLayout) holder.itemView;
        // Without this a recycled frame would keep the previous row's view and stack the new one
        // on top of it.
        frameLayout.removeAllViews();
        // convertView is always null here, so a row never reuses an old view and builds a fresh
        // one on every bind.
        frameLayout.addView(orderContents.get(position).getView(context, null, inflater),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        return orderContents.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
