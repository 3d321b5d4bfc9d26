/*
 * Shows one child view per adapter item inside the FlowLayout base and forwards taps on each
 * child, with its position, to a single listener. Setting an adapter registers this layout as the
 * adapter's data-change listener, so every later onDataChanged rebuilds all children from scratch
 * through addTags.
 */
package com.lorlavik.lib.ui.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 流式标签：标签来自 TagAdapter，点击标签回调位置；行数上限用 setLineLimit
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        addTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    public void onDataChanged() {
        addTags();
    }

    /**
     * Clears existing children first, so repeated calls never duplicate tags; with no adapter the
     * layout stays empty.
     */
    private void addTags() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = getTagView(adapter, i);
            // The loop index is not effectively final, so it is copied here for the click lambda
            // to capture.
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position);
            });
            addView(tag);
        }
    }

    /**
     * Binds the wildcard adapter to one type T so the item from getItem can be passed back into
     * getView.
     */
    private static <T> View getTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(position, adapter.getItem(position));
    }
}
