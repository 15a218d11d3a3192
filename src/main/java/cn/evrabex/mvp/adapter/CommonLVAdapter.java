/*
 * Gives ListView a holder-based adapter over one list: getView inflates the single layout once for
 * each new row, keeps a ListViewHolder in the view's tag, and hands each item to the subclass's
 * bindData. The DataHelper methods edit mDataList in place and then call notifyDataSetChanged so
 * that the list redraws.
 */
package cn.evrabex.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用ListView适配器，所有条目用同一个布局，子类只负责绑定数据
 * @param <T>
 */
public abstract class CommonLVAdapter<T> extends BaseAdapter implements DataHelper<T> {

    /**所有的数据，可以为null*/
    protected List<T> mDataList;
    protected Context mContext;
    /**
     * One layout for every row, so the holder of a recycled view always fits the row being bound.
     */
    private final int mLayoutId;

    public CommonLVAdapter(List<T> dataList, Context context, int layoutId) {
        mDataList = dataList;
        mContext = context;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but apart from this count and remove(T), the methods need
        // the list to be set.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        // No bounds check; the position comes from the ListView, which stays below getCount.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            viewHolder = new ListViewHolder(convertView);
            // Keeping the holder in the tag lets a recycled view reuse it instead of building a
            // new one on the next bind.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) convertView.getTag();
        }
        // Set before bindData so the holder reports this row even when its view was recycled from
        // another row.
        viewHolder.setPosition(position);
        bindData(mContext, viewHolder, getItem(position));
        return convertView;
    }

    /**绑定一条数据到条目*/
    protected abstract void bindData(Context context, ListViewHolder viewHolder, T item);

    @Override
    public List<T> getDataSet() {
        return mDataList;
    }

    @Override
    public void append(T item) {
        mDataList.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<T> items) {
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void addHead(T item) {
        insert(0, item);
    }

    @Override
    public void removeHead() {
        remove(0);
    }

    @Override
    public void removeTail() {
        // On an empty list the index is -1 and remove throws.
        remove(mDataList.size() - 1);
    }

    @Override
    public void insert(int index, T item) {
        mDataList.add(index, item);
        notifyDataSetChanged();
    }

    @Override
    public void remove(int index) {
        mDataList.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void remove(T item) {
        if (mDataList != null && mDataList.remove(item)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void removeAll(List<T> items) {
        mDataList.removeAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void replace(T oldItem, T newItem) {
        // indexOf gives -1 for an item not in the list, so set throws rather than skipping it.
        replace(mDataList.indexOf(oldItem), newItem);
    }

    @Override
    public void replace(int index, T newItem) {
        mDataList.set(index, newItem);
        notifyDataSetChanged();
    }

    @Override
    public void updateAll(List<T> items) {
        // Keeps the passed reference, so later edits made through the adapter also change the
        // caller's list.
        mDataList = items;
        notifyDataSetChanged();
    }
}
