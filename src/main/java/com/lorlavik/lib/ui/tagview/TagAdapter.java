/*
 * Abstract adapter that supplies tag views from a data list and tells one registered listener when
 * the caller reports a data change. Subclasses build each view in getView, and the listener can be
 * set only from inside the package.
 */
package com.lorlavik.lib.ui.tagview;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标签适配器
 */
public abstract class TagAdapter<T> {

    private List<T> dataList;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public TagAdapter(T[] objects) {
        // The array is copied into a new ArrayList, so later changes to the array are not seen.
        this.dataList = new ArrayList<T>(Arrays.asList(objects));
    }

    /**
     * 获取条目的个数
     */
    public int getCount() {
        // A null list counts as zero items.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 获取布局内容
     */
    public abstract View getView(int position, T t);

    public T getItem(int position) {
        return dataList.get(position);
    }

    public void notifyDataChanged() {
        // Does nothing if no listener has been registered.
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onDataChanged();
    }


}
