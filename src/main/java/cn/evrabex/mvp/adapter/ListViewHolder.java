/*
 * Wraps one ListView row view, caching child views by id in a SparseArray so findViewById runs
 * once per id, and keeps the position the row is bound to. Every setter looks its child up through
 * getViewById and casts it to the widget type it needs. Only code in this package can create a
 * holder or change its position.
 */
package cn.evrabex.mvp.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrabex.mvp.manager.ImageManager;

/**
 * ListView条目的ViewHolder，缓存找过的子View，记录当前位置
 */
public class ListViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();
    private int position;

    ListViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getViewById(int id) {
        View view = views.get(id);
        // An id that finds nothing is stored as null, so it is searched again on every call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (V) view;
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getViewById(id)).setText(text);
    }

    public void setChecked(int id, boolean checked) {
        ((CompoundButton) getViewById(id)).setChecked(checked);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getViewById(id).setOnClickListener(listener);
    }

    /**设置子View自己的tag*/
    public void setTag(int id, Object tag) {
        getViewById(id).setTag(tag);
    }

    public void loadImageFromURL(int id, String url) {
        ImageManager.load(convertView.getContext(), url, (ImageView) getViewById(id));
    }

    /**当前绑定的数据位置*/
    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }
}
