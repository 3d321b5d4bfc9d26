/*
 * Grid layout manager whose smooth scroll stops with the target item aligned to the top of the
 * list. Each smoothScrollToPosition call builds a new inner scroller. That scroller gets its
 * direction from this manager and forces a start snap, so the target's top edge ends at the
 * parent's top edge.
 */
package com.lorlavik.lib.base.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class GridManagerWithSmoothScroller extends GridLayoutManager {

    public GridManagerWithSmoothScroller(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        // A new scroller per call keeps no state between scrolls; the state argument is not used.
        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


    private class PositionSmoothScroller extends LinearSmoothScroller
    {

        private PositionSmoothScroller(Context context)
        {
            super(context);
        }


        @Override
        public PointF computeScrollVectorForPosition(int targetPosition)
        {
            // Delegating to the enclosing GridLayoutManager gives the direction toward the target,
            // including the reverse-layout setting, which the scroller needs while the target is
            // still off screen.
            return GridManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }


        /**
         *  置顶/置中/置底 -1:置顶
         */
        @Override
        protected int getVerticalSnapPreference()
        {
            // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the child's top with the
            // parent's top instead of scrolling only as far as needed.
            return -1;
        }


    }

    public GridManagerWithSmoothScroller(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridManagerWithSmoothScroller(Context context, int spanCount) {
        super(context, spanCount);
    }
}
