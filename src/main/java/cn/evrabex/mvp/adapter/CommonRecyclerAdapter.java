/*
 * Gives RecyclerView an adapter over one list and one layout: onCreateViewHolder inflates the
 * layout, and onBindViewHolder passes the item at that position to bindData. Every DataHelper edit
 * changes mDataList in place and then calls notifyDataSetChanged, which rebinds all rows instead
 * of animating the single change.
 */
package cn.evrabex.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用RecyclerView适配器，所有条目用同一个布局，子类只负责绑定数据
 * 数据变化时整体刷新，外层可能包了头尾布局，位置不能直接对应
 * @param <T>
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements DataHelper<T> {

    /**所有的数据，可以为null*/
    protected List<T> mDataList;
    protected Context mContext;
    /**
     * One layout for every row, so viewType is ignored in onCreateViewHolder.
     */
    private final int mLayoutId;

    public CommonRecyclerAdapter(List<T> dataList, Context context, int layoutId) {
        mDataList = dataList;
        mContext = context;
        mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The position is used directly as an index into mDataList; a position outside the list
        // throws IndexOutOfBoundsException here.
        bindData(holder, mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, but apart from this count and remove(T), the methods need
        // the list to be set.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**绑定一条数据到条目*/
    protected abstract void bindData(RecyclerViewHolder holder, T data, int position);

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

    /**null或不在列表中的数据被忽略*/
    @Override
    public void remove(T item) {
        if (mDataList != null && mDataList.remove(item)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void removeAll(List<T> items) {
        // List.removeAll drops every occurrence of each given item, and the refresh runs even when
        // nothing was removed.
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
        // A missing oldItem gives -1 from indexOf, so set throws.
        replace(mDataList.indexOf(oldItem), newItem);
    }

    @Override
    public void replace(int index, T newItem) {
        mDataList.set(index, newItem);
        notifyDataSetChanged();
    }

    @Override
    public void updateAll(List<T> items) {
        // Holds the caller's list itself rather than a copy, so outside changes show after the
        // next refresh.
        mDataList = items;
        notifyDataSetChanged();
    }
}
