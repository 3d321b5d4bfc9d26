/*
 * A RecyclerView adapter base that sends every change notification through runAction. Each wrapper
 * method captures its arguments in a PendingAction. runAction posts that action with a delay
 * through the attached SwipeHelper while swiping is enabled, and otherwise runs it at once.
 * Subclasses should call these wrappers instead of the plain notify methods, so that updates do
 * not arrive in the middle of a swipe animation.
 */
package com.lorlavik.lib.ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Delay in milliseconds used for notifications posted while swiping is enabled; 100 unless
     * setDuration changes it.
     */
    private long duration = 100;

    private SwipeHelper swipeHelper;

    /**
     * There are three paths: no helper runs the action now, a helper with swiping off runs it now,
     * and a helper with swiping on delays it. isSwipeEnabled is true only when the helper has an
     * attached touch helper, so the helper's own guard does not drop the delayed post.
     */
    public void runAction(PendingAction action) {
        if (null != swipeHelper) {
            if (swipeHelper.isSwipeEnabled()) {
                swipeHelper.postActionDelayed(action, duration);
            } else {
                action.run();
            }
        } else {
            action.run();
        }
    }

    /**
     * Every wrapper below builds its action the same way; only the notify call it makes differs.
     */
    public void notifyAllChanged() {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Single-item wrappers use the range call with a count of 1. The position is captured when the
     * wrapper is called and is not checked again when the delayed action finally runs.
     */
    public void notifyItemChangedAt(final int position) {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyItemRangeChanged(position, 1);
            }
        });
    }

    public void notifyItemChangedWithPayload(final int position, final Object payload) {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyItemRangeChanged(position, 1, payload);
            }
        });
    }

    public void notifyItemInsertedAt(final int position) {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyItemRangeInserted(position, 1);
            }
        });
    }

    /**
     * A move has no range form, so this wrapper forwards both positions to notifyItemMoved
     * unchanged.
     */
    public void notifyItemMovedSafely(final int fromPosition, final int toPosition) {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    public void notifyItemRangeChangedSafely(final int positionStart, final int itemCount) {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyItemRangeChanged(positionStart, itemCount);
            }
        });
    }

    public void notifyItemRangeChangedWithPayload(final int positionStart, final int itemCount, final Object payload) {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }
        });
    }

    public void notifyItemRangeInsertedSafely(final int positionStart, final int itemCount) {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyItemRangeInserted(positionStart, itemCount);
            }
        });
    }

    public void notifyItemRangeRemovedSafely(final int positionStart, final int itemCount) {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    public void notifyItemRemovedAt(final int position) {
        runAction(new PendingAction() {
            @Override
            public void run() {
                notifyItemRangeRemoved(position, 1);
            }
        });
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Passing null makes every later notification run immediately.
     */
    public void setSwipeHelper(SwipeHelper helper) {
        swipeHelper = helper;
    }

}
