/*
 * Reports each adapter position of a RecyclerView to an ExposeListener the first time it comes on
 * screen during scrolling. After a RecyclerView is given through the constructor or
 * setRecyclerView and a listener is set, attach() adds a scroll listener. Every scroll reads the
 * first and last visible positions and passes that range through exposedPositions, which remembers
 * reported positions until reset().
 */
package com.draletia.vvic.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

/**
 * 列表曝光上报Helper
 */
public class ExposeTracker {

    /**
     * Positions already reported; a position is reported again only after reset() clears this set.
     */
    private HashSet<Integer> exposedPositions = new HashSet<>();

    private RecyclerView recyclerView = null;

    private ExposeListener listener;

    private void checkExposure() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, pass this
            // check; other layout managers produce no reports.
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                int first = linearManager.findFirstVisibleItemPosition();
                int last = linearManager.findLastVisibleItemPosition();

                exposeRange(first, last);
            }
        }
    }

    private synchronized void exposeRange(int first, int last) {
        for (int i = first; i <= last; i++) {
            // The lower bound skips RecyclerView.NO_POSITION (-1), which is returned when nothing
            // is visible: first = last = -1 runs the loop once and reports nothing.
            if (0 <= i && !exposedPositions.contains(i)) {
                exposedPositions.add(i);
                listener.onExpose(i);
            }
        }
    }

    private void addScrollListener() {
        if (recyclerView != null) {
            // Each attach() call adds another listener, so two calls run checkExposure twice per
            // scroll; the set still limits each position to one report.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    ExposeTracker.this.checkExposure();
                }
            });
        }
    }

    public void reset() {
        // After clearing, positions now on screen are reported again on the next scroll.
        exposedPositions.clear();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public ExposeTracker() {
        this(null);
    }

    public ExposeTracker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 需要在设置setRecyclerView()之后调用
     */
    public void attach() {
        addScrollListener();
    }

    public void setOnExposeListener(ExposeListener listener) {
        this.listener = listener;
    }

    public interface ExposeListener {
        void onExpose(int position);
    }

}
