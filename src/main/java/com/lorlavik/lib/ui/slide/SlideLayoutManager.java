package com.lorlavik.lib.ui.slide;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.slide.SlideConfig;

/**
 * Lays the items out as a stack of cards: item 0 on top (added last), up to
 * {@link SlideConfig#DEFAULT_SHOW_COUNT} cards, each one behind slightly smaller and lower, the same
 * steps SlideCallback animates while the top card is swiped.
 */
public class SlideLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), SlideConfig.DEFAULT_SHOW_COUNT);
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            int level = position;
            view.setRotation(0);
            view.setScaleX(1 - SlideConfig.SCALE_STEP * level);
            if (level < 3) {
                view.setScaleY(1 - SlideConfig.SCALE_STEP * level);
                view.setTranslationY(level * view.getMeasuredHeight() / SlideConfig.HEIGHT_DIVISOR);
            } else {
                // Further back only the width shrinks: the card hides behind the top one.
                view.setScaleY(1);
                view.setTranslationY(0);
            }
        }
    }
}
