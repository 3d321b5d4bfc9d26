/*
 * Supplies the callback that SwipeHelper installs on its SwipeTouchHelper. The callback only
 * allows swiping: its drag flags are zero and onMove always refuses. It holds a switchable
 * swipe-enabled state and an animation duration, both set through SwipeHelper. While an item is
 * swiped, it moves the item horizontally, stopping at an offset on the left.
 */
package com.lorlavik.lib.ui.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultSwipeCallback extends SwipeTouchHelper.Callback {

    /**
     * Animation length in milliseconds returned by getAnimationDuration; 250 until
     * SwipeHelper.setAnimationDuration replaces it.
     */
    private int duration = 250;
    private boolean swipeEnabled = true;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Declared final, so no subclass can turn on reordering; every move request is refused.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    public void setDuration(int milliseconds) {
        duration = milliseconds;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public long getAnimationDuration() {
        return duration;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are 0, so items are never dragged, whatever drag bit SwipeHelper records; the
        // swipe flags are a fixed constant.
        return makeMovementFlags(0, 17);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive, float itemWidthOffset) {
        // dY is ignored and only the left edge is clamped: with itemWidthOffset 120, dX -200
        // becomes -120, while dX 50 passes unchanged.
        if (itemView == null) return;
        // Do not slide further left than the offset
        if (dX < -itemWidthOffset) {
            dX = -itemWidthOffset;
        }
        itemView.setTranslationX(dX);
    }

}
