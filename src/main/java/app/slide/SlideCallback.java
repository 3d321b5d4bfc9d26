/*
 * Drives a stack of swipeable cards in a RecyclerView through ItemTouchHelper, allowing left and
 * right swipes only under a SlideLayoutManager. While a card is dragged, onChildDraw tilts it,
 * grows the cards beneath it toward the next slot, and reports progress through
 * SlideListener.onSliding. Once a swipe passes the 0.2 threshold, onSwiped moves that item to the
 * end of the given list, refreshes the adapter and reports the exit direction. The change shows
 * only if the adapter draws from that same list.
 */
package app.slide;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.slide.SlideLayoutManager;

import java.util.List;

public class SlideCallback<T> extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter adapter;
    private List<T> items;
    /**
     * Optional, and every callback checks it for null before use, so swipes still rotate items
     * without a listener.
     */
    private SlideListener<T> listener;

    public SlideCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> items) {
        this.adapter = requireNonNull(adapter);
        this.items = requireNonNull(items);
    }

    public SlideCallback(@NonNull RecyclerView.Adapter adapter,
                         @NonNull List<T> items,
                         SlideListener<T> listener) {
        this.adapter = requireNonNull(adapter);
        this.items = requireNonNull(items);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Dragging to reorder is disabled, and returning false reports that no move happened.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        // The layout position is read before removal. Removing and re-adding at size() rotates the
        // card to the back: [A,B,C,D,E] swiped at 0 becomes [B,C,D,E,A].
        int p = viewHolder.getLayoutPosition();
        T data = items.remove(p);
        // 循环开启 移入底部
        items.add(items.size(), data);
        // A full refresh rebinds every card. Resetting rotation clears the tilt that onChildDraw
        // left on this recycled view.
        adapter.notifyDataSetChanged();
        viewHolder.itemView.setRotation(0);
        if (listener != null) {
            // 记录方向
            int status;
            // Only LEFT and RIGHT can be enabled, so anything other than LEFT reports
            // SLIDED_RIGHT.
            if (direction == ItemTouchHelper.LEFT) {
                status = SlideConfig.SLIDED_LEFT;
            } else {
                status = SlideConfig.SLIDED_RIGHT;
            }

            listener.onSlided(viewHolder, data, status);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when the interaction ends, so the tilt is also cleared when a card snaps back
        // without being swiped.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // For any other layout manager, both drag and swipe flags stay zero, which disables
        // gestures.
        int swipeFlags = 0;
        if (recyclerView.getLayoutManager() instanceof SlideLayoutManager) {
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(0, swipeFlags);
    }

    /**
     * 设定滑动阈值来确定滑动事件
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // Fraction of the card's size it must travel before the release counts as a swipe.
        return 0.2f;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    /**
     * 滑动监听
     */
    public void setOnSlideListener(SlideListener<T> listener) {
        this.listener = listener;
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        // 仅在左右滑动时处理
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The ratio is dX over half the list width, clamped to [-1, 1]. On a 1000 px list, dX
            // = 250 gives 0.5 and a 7.5° tilt, while dX = -700 clamps to -1 and gives -15°.
            float ratio = dX / getHalfWidth(recyclerView, viewHolder);
            // 限定范围
            if (ratio > 1) {
                ratio = 1;
            } else if (ratio < -1) {
                ratio = -1;
            }
            // 主要是这里，一边倾斜
            itemView.setRotation(SlideConfig.ROTATION_ANGLE * ratio);
            // Level counts back from the last child (level 0, skipped) to the first. Each lower
            // card scales to 1 - 0.051 × (level - |ratio|), so a level-1 card sits at 0.949,
            // reaches 0.9745 at ratio 0.5, and reaches 1 at a full swipe.
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = recyclerView.getChildAt(i);
                int level = childCount - i - 1;
                if (level > 0) {
                    // 叠加效果
                    view.setScaleX((float) (1 - SlideConfig.SCALE_STEP * (level - Math.abs(ratio))));
                    // Only levels 1 and 2 also scale in Y and shift down by (level - |ratio|) ×
                    // the dragged card's height / 20.623. A 206.23 px card at level 2 and ratio 0
                    // sits 20 px lower.
                    if (level < 3) {
                        view.setScaleY((float) (1 - SlideConfig.SCALE_STEP * (level - Math.abs(ratio))));
                        // Y错开
                        view.setTranslationY((float) ((level - Math.abs(ratio)) * itemView.getMeasuredHeight() / SlideConfig.HEIGHT_DIVISOR));
                    }
                }
            }
            if (listener != null) {
                int direction;
                // Exactly 0 reports STAY; otherwise the sign of the ratio picks LEFT or RIGHT.
                if (ratio != 0) {
                    direction = ratio < 0 ? SlideConfig.DIRECTION_LEFT : SlideConfig.DIRECTION_RIGHT;
                } else {
                    direction = SlideConfig.DIRECTION_STAY;
                }
                listener.onSliding(viewHolder, ratio, direction);
            }
        }
    }

    private float getHalfWidth(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Half the RecyclerView's width is the drag distance that reaches full tilt.
        return recyclerView.getWidth() * 0.5f;
    }

    /**
     * Makes both constructors throw NullPointerException at once on a null adapter or list.
     */
    private <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
