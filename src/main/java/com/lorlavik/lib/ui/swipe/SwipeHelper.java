/*
 * Creates a SwipeTouchHelper with a DefaultSwipeCallback, attaches it to a RecyclerView, and
 * exposes fluent setters that pass settings on to that callback. The factory create is the only
 * way to get an instance, and it attaches at once and sets the attached bit. Every other method
 * that touches the helper first checks that bit and a non-null touch helper. SwipeAdapter calls
 * isSwipeEnabled and postActionDelayed to delay its notifications.
 */
package com.lorlavik.lib.ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

import logging.LogUtils;

@SuppressWarnings({ "unused" })
public class SwipeHelper {

    private final int version = 1;

    private int initialFlags = 0;
    // Bit flags: 2 = attached, 4 = item swipe enabled, 8 = drag enabled
    private int flags;
    // Delay used by postAction; it stays 0 until setAnimationDuration is called.
    private int duration;
    private SwipeTouchHelper touchHelper;

    private SwipeHelper() {
    }

    public static SwipeHelper create(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new NullPointerException("VVICSwipe : RecyclerView cannot be null !");
        }
        return new SwipeHelper().attachTo(recyclerView);
    }

    private boolean hasTouchHelper() {
        // Both conditions are set together in attachTo, so this is true only after a successful
        // attach.
        return (flags & 2) != 0 && null != touchHelper;
    }

    private SwipeHelper attachTo(RecyclerView recyclerView) {
        // Resetting to initialFlags (0) starts with the swipe and drag bits clear; bit 2 is added
        // only after attachToRecyclerView returns.
        flags = initialFlags;
        final DefaultSwipeCallback callback = new DefaultSwipeCallback();
        touchHelper = new SwipeTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        flags |= 2;
        return this;
    }

    public boolean isSwipeEnabled() {
        // Reads the touch helper's own swipe state, not bit 4 of flags.
        return hasTouchHelper() && touchHelper.isSwipeEnabled();
    }

    public SwipeHelper setDragEnabled(boolean enabled) {
        // Only records the bit and changes no callback behaviour; for example, flags 6 becomes 14
        // when enabled and goes back to 6 when disabled.
        flags = enabled ? (flags | 8) : (flags & ~8);
        return this;
    }

    public boolean isDragEnabled() {
        return (flags & 8) != 0;
    }

    public void postAction(PendingAction action) {
        if (!hasTouchHelper()) return;
        touchHelper.postAction(action, duration);
    }

    public void postActionDelayed(PendingAction action, long timeout) {
        if (!hasTouchHelper()) return;
        touchHelper.postAction(action, timeout);
    }

    // Updates bit 4 and also pushes the value into the callback, which is what
    // isItemViewSwipeEnabled returns.
    public SwipeHelper setItemSwipeEnabled(boolean enabled) {
        if (!hasTouchHelper()) return this;
        if (enabled) {
            flags |= 4;
        } else {
            flags &= ~4;
        }
        final SwipeTouchHelper.Callback callback = touchHelper.getCallback();
        if (callback instanceof DefaultSwipeCallback) {
            ((DefaultSwipeCallback) callback).setSwipeEnabled(enabled);
        }
        return this;
    }

    // One value serves two purposes: the postAction delay and the callback's animation duration.
    public SwipeHelper setAnimationDuration(int milliseconds) {
        if (!hasTouchHelper()) return this;
        duration = milliseconds;
        final SwipeTouchHelper.Callback callback = touchHelper.getCallback();
        if (callback instanceof DefaultSwipeCallback) {
            ((DefaultSwipeCallback) callback).setDuration(milliseconds);
        }
        return this;
    }

    public SwipeHelper setItemType(int type) {
        if (!hasTouchHelper()) return this;
        // The lower two bits hold the item type
        if ((type & 3) != 0) {
            touchHelper.setItemType(type);
        } else if (isDragEnabled()) {
            LogUtils.log("Please choose the right type: SWIPE_ITEM_TYPE_DEFAULT Or SWIPE_ITEM_TYPE_FLOWING .");
        }
        return this;
    }

    public boolean isAnimating() {
        return hasTouchHelper() && touchHelper.isAnimating();
    }

}
