/*
 * Gives the same staggered-grid pull-to-refresh and load-more behaviour as its parent, but its
 * refreshable view is a PassivationRecycleView. It reuses the parent's StaggeredScrollListener, so
 * bottom detection, load triggering and visible-item marking work as in the parent.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class PullToRefreshStaggeredGridPassivationView extends PullToRefreshStaggeredGridView {

    public PullToRefreshStaggeredGridPassivationView(Context context) {
        this(context, null);
    }

    public PullToRefreshStaggeredGridPassivationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshStaggeredGridPassivationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs, int defStyleAttr) {
        // As in the parent, defStyleAttr becomes both gridNum and the column count of the vertical
        // staggered layout.
        this.gridNum = defStyleAttr;
        PassivationRecycleView passivationRecycleView = new PassivationRecycleView(context);
        passivationRecycleView.setLayoutManager(new StaggeredGridLayoutManager(defStyleAttr, StaggeredGridLayoutManager.VERTICAL));
        disableItemAnimatorDurations(passivationRecycleView);
        // 不显示over-scroll，或用View.OVER_SCROLL_IF_CONTENT_SCROLLS
        passivationRecycleView.setOverScrollMode(OVER_SCROLL_NEVER);
        // 不显示拉伸边框只要这个就行
        passivationRecycleView.setVerticalFadingEdgeEnabled(false);
        passivationRecycleView.addOnScrollListener(new StaggeredScrollListener());
        return passivationRecycleView;
    }
}
