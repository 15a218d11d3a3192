package cn.evrabex.mvp.adapter;

import java.util.List;

/**
 * 列表数据修改帮助类接口，留内部使用
 *
 * @param <T>
 */

interface DataHelper<T> {

    /**
     * 获取当前所有数据
     */
    List<T> getDataSet();

    /**
     * 加入一条数据到末尾
     */
    void append(T item);

    /**
     * 加入所有数据到末尾
     */
    void addAll(List<T> items);

    /**
     * 添加一条数据到第一个位置需要加到头部时用
     */
    void addHead(T item);

    /**
     * 移除第一个数据需要从头部删除时用
     */
    void removeHead();

    /**
     * 移除最后一个数据需要从尾部删除时用
     */
    void removeTail();

    /**
     * 在指定位置插入一条数据
     */
    void insert(int index, T item);

    /**
     * 移除指定的条目
     */
    void remove(int index);

    /**
     * 移除某一条数据
     */
    void remove(T item);

    /**
     * 移除所有指定的条目
     */
    void removeAll(List<T> items);

    /**
     * 清空列表
     */
    void clear();

    /**
     * 替换一条已经存在的数据
     */
    void replace(T oldItem, T newItem);

    /**
     * 以 index 和 newItem 替换
     */
    void replace(int index, T newItem);

    /**
     * 替换原来的列表 多为刷新的时候主动调
     */
    void updateAll(List<T> items);
}
