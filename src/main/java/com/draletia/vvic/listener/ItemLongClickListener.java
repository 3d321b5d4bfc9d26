/*
 * Abstract long-click listener for rows: it reads the position from the anchor view's tag, under
 * tagResId when one was given and the plain tag otherwise, passes it to onItemLongClick and always
 * consumes the event.
 */
package com.draletia.vvic.listener;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * 通过holder.itemView.setTag(R.id.xxx) 设置索引，请不要在holder中定义position变量
 */
public abstract class ItemLongClickListener implements View.OnLongClickListener {

    private View anchorView;
    @IdRes
    int tagResId;

    public ItemLongClickListener(View anchorView) {
        this.anchorView = anchorView;
    }


    @Override
    public boolean onLongClick(View v) {
        int position;
        // The one-argument constructor leaves tagResId at 0, which selects getTag() without a key.
        if (tagResId != 0) {
            // tag有resId的情况
            position = (int)anchorView.getTag(tagResId);
        } else {
            position = (int)anchorView.getTag();
        }
        onItemLongClick(anchorView, v, position);
        return true;
    }

    public ItemLongClickListener(View anchorView, @IdRes int tagResId) {
        this.anchorView = anchorView;
        this.tagResId = tagResId;
    }

    public abstract void onItemLongClick(View anchorView, View itemView, int position);

}
