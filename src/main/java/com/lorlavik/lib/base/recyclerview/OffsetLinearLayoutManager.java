/*
 * Linear layout manager that reports a horizontal scroll offset built from recorded child widths.
 * After each layout it stores each attached child's width by child index. The offset adds the
 * stored widths for keys below the first visible adapter position to how far the first visible
 * view is shifted left. For example, with first visible position 2, stored widths 100 and 120, and
 * the first view at x = -30, the offset is 30 + 100 + 120 = 250.
 */
package com.lorlavik.lib.base.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存滑动的偏移量
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    private final Map<Integer, Integer> mOffSets = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    public OffsetLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        // With no attached children there is nothing to measure, so the offset is 0.
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            int itemCount = findFirstVisibleItemPosition();
            final View firstChildView = findViewByPosition(itemCount);
            int firstItemLeft = (int) firstChildView.getX();
            int itemScrollDis = -firstItemLeft;
            for (int i = 0; i < itemCount; i++) {
                itemScrollDis += mOffSets.get(i) == null ? 0 : mOffSets.get(i);
            }
            return itemScrollDis;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int width = child.getWidth();
            // Entries are overwritten on each layout; keys at or beyond the current child count
            // keep their earlier widths.
            mOffSets.put(i, width);
        }
    }
}
