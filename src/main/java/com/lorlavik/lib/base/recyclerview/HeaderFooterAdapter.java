/*
 * Wraps another RecyclerView adapter with fixed header holders before its items and footer holders
 * after them. With H headers and N inner items, positions 0 to H-1 are headers, H to H+N-1 map to
 * inner positions 0 to N-1, and the rest are footers. Headers and footers get view types from
 * fixed offsets, and onCreateViewHolder returns the stored holder for those types instead of
 * creating one. The wrapper registers itself with inner DataAdapter or RefreshableAdapter
 * instances so their data changes refresh it. It also tracks the highest inner position bound and
 * reports each inner position once to a click listener.
 */
package com.lorlavik.lib.base.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

/**
 * 带header和footer的适配器，会占用正常位置的position
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter innerAdapter;
    private SparseArrayCompat<HeaderViewHolder> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<FooterViewHolder> footerViews = new SparseArrayCompat<>();

    /**
     * Header types are 55555 plus the header's index and footer types 44444 plus the footer's
     * index; for example, the second header gets 55556. An inner view type equal to one of these
     * keys would be served the stored header or footer holder.
     */
    private static final int HEADER_TYPE_OFFSET = 55555;
    private static final int FOOTER_TYPE_OFFSET = 44444;

    /**
     * -1 means no inner item has been bound since creation or the last resetLastBound.
     */
    private int lastBoundPosition = -1;
    private ItemClickListener clickListener;
    /**
     * Inner positions already passed to the click listener; each is reported at most once until
     * clearClicked.
     */
    private HashSet<Integer> clickedPositions = new HashSet<>();

    public interface ItemClickListener {
        void onItemClicked(int position);
    }

    public HeaderFooterAdapter(final RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
        if (innerAdapter instanceof RefreshableAdapter) {
            ((RefreshableAdapter) innerAdapter).setWrapper(this);
        }
        if (innerAdapter instanceof DataAdapter) {
            ((DataAdapter) innerAdapter).setWrapper(this);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt works by index because keys are added in ascending order and SparseArrayCompat
            // keeps them sorted; with two headers, position 1 gives 55556.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Footer index is the position minus headers and inner items; with 2 headers and 5
            // items, position 7 is footer 0, type 44444.
            return footerViews.keyAt(position - getHeaderCount() - getInnerCount());
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getInnerCount();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Header and footer types take the full span count; inner types use the lookup that was in
        // place after the inner adapter attached, or 1 when none is available.
        GridSpanHelper.attachSpanLookup(innerAdapter, recyclerView, new GridSpanHelper.SpanSizeProvider() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup typeLookup, int position) {
                int type = getItemViewType(position);
                if (headerViews.get(type) != null) {
                    return gridLayoutManager.getSpanCount();
                }
                if (footerViews.get(type) != null) {
                    return gridLayoutManager.getSpanCount();
                }
                if (typeLookup != null) {
                    return typeLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are supplied already built, so there is nothing to bind.
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        // The inner adapter sees positions without the header offset; with 2 headers, position 5
        // binds inner item 3, which then counts toward lastBoundPosition.
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        updateLastBound(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same stored instance is returned each time for its type, so each header or footer
        // can back only one view.
        if(headerViews.get(viewType) != null) {
            return headerViews.get(viewType);
        }

        if(footerViews.get(viewType) != null) {
            return footerViews.get(viewType);
        }

        return innerAdapter.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Header and footer holders are set to full span for staggered grids; only inner holders
        // are forwarded to the inner adapter.
        int position = holder.getLayoutPosition();

        if (isHeaderPosition(position) || isFooterPosition(position)) {
            GridSpanHelper.setFullSpan(holder);
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }


    /**
     * Keeps the maximum, so scrolling back up never lowers it.
     */
    private void updateLastBound(int pos) {
        if (pos > lastBoundPosition) {
            lastBoundPosition = pos;
        }
    }


    public void markClicked(int pos) {
        // Reports only when a listener is set, the position is new, and it is below the inner item
        // count.
        if (clickListener != null && !clickedPositions.contains(pos) && pos < getInnerCount()) {
            clickedPositions.add(pos);
            clickListener.onItemClicked(pos);
        }
    }


    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Returns the live set, not a copy.
     */
    public HashSet<Integer> getClickedPositions() {
        return clickedPositions;
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }


    public int getInnerCount() {
        return innerAdapter.getItemCount();
    }

    public int getLastBoundPosition() {
        return lastBoundPosition;
    }

    public void addFooter(FooterViewHolder viewHolder) {
        // The key is the current size plus the offset, so the first footer gets 44444. No change
        // notification is sent here.
        footerViews.put(footerViews.size() + FOOTER_TYPE_OFFSET, viewHolder);
    }

    public void addHeader(HeaderViewHolder viewHolder) {
        headerViews.put(headerViews.size() + HEADER_TYPE_OFFSET, viewHolder);
    }

    /**
     * After clearing, the next added footer starts again at the base offset.
     */
    public void clearFooters() {
        footerViews.clear();
    }

    public void clearHeaders() {
        headerViews.clear();
    }

    public void clearClicked() {
        clickedPositions.clear();
    }

    public void resetLastBound() {
        lastBoundPosition = -1;
    }
}
