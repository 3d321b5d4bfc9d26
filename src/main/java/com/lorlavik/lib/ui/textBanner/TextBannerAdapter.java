/*
 * Supplies the item count and per-position views to TextBanner, which calls onCreateView and then
 * onBindView once per item. Subclasses must create views and may override either onBindView or
 * onBind; by default onBindView forwards to onBind, which does nothing.
 */
package com.lorlavik.lib.ui.textBanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 文字轮播的适配器：每条数据一页，onCreateView 建页面，onBindView（或 onBind）填内容
 */
public abstract class TextBannerAdapter<T> {
    protected final LayoutInflater inflater;
    protected final List<T> data;
    protected final List<T> dataList;

    public TextBannerAdapter(Context context, List<T> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.dataList = data;
    }

    public int getCount() {
        // A null list counts as empty, so the banner ends up with no pages.
        return data == null ? 0 : data.size();
    }

    public abstract View onCreateView(@NonNull ViewGroup parent);

    public void onBindView(@NonNull View view, int position) {
        onBind(view, position);
    }

    public void onBind(@NonNull View view, int position) {
    }
}
