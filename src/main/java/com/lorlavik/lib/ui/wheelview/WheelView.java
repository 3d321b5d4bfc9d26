/*
 * Draws adapter texts in a vertical column placed by one float offset, where an offset of k times
 * the row height puts item k on the center line. Drags change the offset directly. A fast release
 * hands it to an OverScroller fling, which computeScroll feeds back each frame. settle then snaps
 * to the nearest row, stores the index and notifies the listener. Row height comes from the center
 * paint's font metrics times the spacing multiplier, so setters that change it re-run
 * setCurrentItem to put the offset back on a row.
 */
package com.lorlavik.lib.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

/**
 * 滚轮选择器：竖直滚动，停下时中间一行为选中项，两条分隔线夹住选中项
 */
public class WheelView extends View {

    /** 分隔线：FILL 整行宽，WRAP 只到文字两侧 */
    public enum DividerType {
        FILL, WRAP
    }

    /**
     * The center row uses paintCenter and every other row uses paintOuter. Both get the same size
     * and typeface, but itemHeight reads only paintCenter.
     */
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;

    private ArrayWheelAdapter<?> adapter;
    private WheelItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean cyclic;
    private boolean isOptions;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 2.0f;
    private int textXOffset;

    /** 滚过的距离，0 表示第 0 项在中间 */
    private float scrollOffset;
    private float lastY;
    /**
     * Changed only by setCurrentItem and settle, not while dragging, so WRAP dividers measure the
     * previously selected text in mid-scroll.
     */
    private int selectedItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        float density = getResources().getDisplayMetrics().density;
        // The adapter is still null here, so this also resets the selection and the offset to 0.
        setTextSize(16);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(density);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Stops any running fling first; otherwise the next computeScroll would overwrite the
        // offset that setCurrentItem sets.
        scroller.forceFinished(true);
        setCurrentItem(0);
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public void setCurrentItem(int index) {
        int count = itemCount();
        // Clamps into range: index 9 with 5 items selects 4, and an empty adapter gives 0. The
        // listener is not notified here.
        selectedItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        scrollOffset = selectedItem * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(WheelItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** 联动选择（选项模式）时为 true；选中项改变后由监听者刷新下一列 */
    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    /** 3D 弯曲效果：此实现按平面绘制 */
    public void setCurved(Boolean curved) {
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    /** 可见行数，取奇数 */
    public void setItemsVisible(int count) {
        // Even counts round up so one row sits in the middle, e.g. 6 becomes 7.
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    /** 选中项后面的单位文字，例如 "年" */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            // Row height changed, so the offset is recomputed from the selected index before
            // remeasuring.
            setCurrentItem(selectedItem);
            requestLayout();
        }
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    /** 字号（sp） */
    public void setTextSize(float sizeSp) {
        float px = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        setCurrentItem(selectedItem);
        requestLayout();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paintOuter.setTypeface(typeface);
        paintCenter.setTypeface(typeface);
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Example: ascent -30 and descent 8 px with the default multiplier 2 give a 76 px row.
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is visible rows times row height; resolveSize lets an exact or smaller
        // parent spec win.
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        if (count > 0) {
            // Visible rows lie within half the view height either side of scrollOffset. One extra
            // row on each side covers rows that are only partly visible.
            int first = (int) Math.floor((scrollOffset - centerY) / itemHeight) - 1;
            int last = (int) Math.ceil((scrollOffset + centerY) / itemHeight) + 1;
            Paint.FontMetrics fm = paintCenter.getFontMetrics();
            // Centers the glyph box on y: with ascent -30 and descent 8 the baseline lands 11 px
            // below y.
            float baselineShift = -(fm.ascent + fm.descent) / 2;
            for (int i = first; i <= last; i++) {
                // In cyclic mode row numbers wrap, e.g. i = -1 with 5 items shows item 4.
                // Otherwise rows outside the range are skipped.
                int index = cyclic ? ((i % count) + count) % count : i;
                if (index < 0 || index >= count) continue;
                float y = centerY + i * itemHeight - scrollOffset;
                // Only a row within half a row of the center gets the center paint and the label.
                boolean center = Math.abs(y - centerY) < itemHeight / 2;
                String text = adapter.getText(index);
                if (center && !TextUtils.isEmpty(label)) text = text + label;
                canvas.drawText(text, centerX, y + baselineShift, center ? paintCenter : paintOuter);
            }
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            // WRAP dividers span the selected text's width plus half a row height, centered on the
            // text's x.
            float w = paintCenter.measureText(adapter.getText(selectedItem)) + itemHeight / 2;
            left = centerX - w / 2;
            right = centerX + w / 2;
        }
        canvas.drawLine(left, top, right, top, paintDivider);
        canvas.drawLine(left, bottom, right, bottom, paintDivider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the event is not consumed, so the touch falls through to the parent.
        if (itemCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps the parent from intercepting the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes lastY minus y positive, which raises the offset and
                // brings later items to the center.
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in pixels per second and is negated to match the offset's direction.
                // A release slower than 300 px/s just snaps.
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 300) {
                    // The fling bounds are nearly unlimited; when not cyclic, clampOffset in
                    // computeScroll applies the real limits.
                    scroller.fling(0, (int) scrollOffset, 0, velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            clampOffset();
            invalidate();
            // When the fling ends, the wheel snaps and notifies through the same path as a slow
            // release.
            if (scroller.isFinished()) settle();
        }
    }

    private void clampOffset() {
        if (!cyclic) {
            // A non-cyclic offset stays between 0 and the last item's row: 5 items of 76 px give 0
            // to 304.
            float max = (itemCount() - 1) * itemHeight();
            scrollOffset = Math.max(0, Math.min(max, scrollOffset));
        }
    }

    /** 停到最近的一项并通知选中 */
    private void settle() {
        int count = itemCount();
        if (count == 0) return;
        // Rounds to the nearest row, then wraps or clamps. Cyclic example with 5 items: an offset
        // of 6.4 rows gives row 6, which is item 1, and the offset jumps to 1 row, which draws the
        // same rows.
        int index = Math.round(scrollOffset / itemHeight());
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        selectedItem = index;
        scrollOffset = index * itemHeight();
        invalidate();
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
    }
}
