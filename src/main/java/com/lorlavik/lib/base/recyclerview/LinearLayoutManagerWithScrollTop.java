/*
 * Linear layout manager whose smooth scroll ends with the target aligned to the top of the list,
 * using a new ScrollTopSmoothScroller for each call.
 */
package com.lorlavik.lib.base.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带滚动置顶功能的线性布局管理器
 */
public class LinearLayoutManagerWithScrollTop extends LinearLayoutManager {
    public LinearLayoutManagerWithScrollTop(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerWithScrollTop(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LinearLayoutManagerWithScrollTop(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new ScrollTopSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public class ScrollTopSmoothScroller extends LinearSmoothScroller {

        public ScrollTopSmoothScroller(Context context) {
            super(context);
        }


        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // With no direction, LinearSmoothScroller jumps straight to an off-screen target
            // instead of animating toward it; the animated snap to the top applies once the target
            // is laid out.
            return null;
        }

        @Override
        public int getVerticalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, putting the target's top edge at the
            // parent's top edge.
            return -1;
        }
    }
}
