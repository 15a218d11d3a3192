/*
 * Adds id-keyed caching of child views to a RecyclerView holder. Every setter goes through
 * findView, so each child is searched in itemView only the first time and is then cast to the
 * widget the setter needs. Images load through ImageManager with the item view's context.
 */
package cn.evrabex.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrabex.mvp.manager.ImageManager;

/**
 * RecyclerView条目的ViewHolder，缓存找过的子View
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    private View findView(int id) {
        View view = views.get(id);
        // An id that finds nothing caches null and is searched again next time.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    public void setChecked(int id, boolean checked) {
        ((CompoundButton) findView(id)).setChecked(checked);
    }

    /**listener为null时去掉点击事件*/
    public void setOnClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
    }

    /**设置子View自己的tag*/
    public void setTag(int id, Object tag) {
        findView(id).setTag(tag);
    }

    public void setViewVisible(int id) {
        // This only shows the view; nothing here hides it again, so a recycled holder keeps it
        // visible until other code changes it.
        findView(id).setVisibility(View.VISIBLE);
    }

    public void loadImageFromURL(int id, String url) {
        ImageManager.load(itemView.getContext(), url, (ImageView) findView(id));
    }
}
