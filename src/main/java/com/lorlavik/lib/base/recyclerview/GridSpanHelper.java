/*
 * Helpers that make chosen items fill a whole row in grid and staggered-grid lists.
 * attachSpanLookup forwards attachment to an adapter. It then replaces a GridLayoutManager's span
 * lookup with one that asks a SpanSizeProvider. The provider also gets the lookup that was in
 * place before, so it can fall back to it. setFullSpan marks a single staggered-grid item as
 * spanning all columns.
 */
package com.lorlavik.lib.base.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpanHelper {

    public static void attachSpanLookup(RecyclerView.Adapter adapter,
                                        RecyclerView recyclerView,
                                        SpanSizeProvider spanSizeProvider) {
        // Attachment is forwarded before the current lookup is read, so any lookup the adapter
        // installs while attaching is the one captured and wrapped.
        adapter.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // For any other layout manager only the forwarded attach call takes effect.
        if (layoutManager instanceof androidx.recyclerview.widget.GridLayoutManager) {
            final androidx.recyclerview.widget.GridLayoutManager gridLayoutManager
                    = (androidx.recyclerview.widget.GridLayoutManager) layoutManager;
            final androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup
                    = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The position is passed through unchanged, and the captured previous lookup
                    // goes along for fallback.
                    return spanSizeProvider.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public static void setFullSpan(RecyclerView.ViewHolder holder) {

        final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered-grid layout params carry a full-span flag; for other layout params
        // nothing changes.
        if (lp != null
                && lp instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
            androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams
                    slp = (androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) lp;
            slp.setFullSpan(true);
        }
    }

    /**
     * Decides the span size for one position, given the grid manager and the lookup that was
     * active before wrapping.
     */
    public interface SpanSizeProvider {
        int getSpanSize(androidx.recyclerview.widget.GridLayoutManager manager,
                        androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup typeLookup,
                        int position);
    }
}
