/*
 * BaseQuickAdapter subclass that also calls notifyDataSetChanged on a registered
 * HeaderFooterAdapter when data is added with addData or replaced with setNewInstance. This lets a
 * wrapped list redraw as a whole.
 */
package com.lorlavik.lib.base.recyclerview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public abstract class RefreshableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private HeaderFooterAdapter wrapperAdapter;

    public RefreshableAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RefreshableAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Does nothing until a wrapper is registered with setWrapper.
     */
    public void refreshWrapper() {
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public void setWrapper(HeaderFooterAdapter adapter) {
        wrapperAdapter = adapter;
    }

    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        // The superclass updates the data first, so the wrapper's refresh sees the new item count.
        super.addData(newData);
        refreshWrapper();
    }

    @Override
    public void setNewInstance(@Nullable List<T> newData) {
        super.setNewInstance(newData);
        refreshWrapper();
    }

}
