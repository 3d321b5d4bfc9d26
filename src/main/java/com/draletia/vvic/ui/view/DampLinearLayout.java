/*
 * Lets a RecyclerView inside a RelativeLayout be pushed sideways by a given offset and then spring
 * back. onLayout records the list's resting bounds, setDampPos moves the list relative to them,
 * and release may notify a listener when the offset passes 160 px before animating back. A scroll
 * container passes in the offset and calls release.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class DampLinearLayout extends RelativeLayout {

    /**
     * The list's resting position, taken after each normal layout pass. Offsets are always added
     * to these values, never to the list's current position.
     */
    private Rect bounds = new Rect();
    private RecyclerView recyclerView;
    private static final int ANIMATION_DURATION = 400;

    private int offsetX;
    private ScrollSwitchListener scrollListener;

    public boolean scrollRightEnabled = true;
    public boolean scrollLeftEnabled = true;

    /**
     * Measures how far the list is shifted from rest, starts a 400 ms animation from that shift
     * back to 0, and then puts the list back at its resting bounds. For example, a list left 90 px
     * past rest animates from +90 to 0.
     */
    private void animateBack() {
        int fromX = recyclerView.getLeft() - bounds.left;
        int fromY = 0;
        TranslateAnimation anim = new TranslateAnimation(fromX, 0, fromY, 0);
        anim.setDuration(ANIMATION_DURATION);
        recyclerView.startAnimation(anim);
        recyclerView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    private void applyOffset() {
        int left = bounds.left + offsetX;
        int right = bounds.right + offsetX;
        int top = bounds.top;
        int bottom = bounds.bottom;

        recyclerView.layout(left, top, right, bottom);
    }

    /**
     * An offset above 160 means a drag to the right and calls onScrollRight; one below -160 calls
     * onScrollLeft. Each call happens only if its direction is enabled. Both checks run before the
     * offset is reset.
     */
    public void release() {
        if(scrollListener != null){
            if(offsetX > 160 && scrollRightEnabled)
                scrollListener.onScrollRight();

            if(offsetX < -160 && scrollLeftEnabled)
                scrollListener.onScrollLeft();
        }

        offsetX = 0;
        animateBack();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list must have the id rv_hot_style. The other methods use recyclerView without a
        // null check.
        recyclerView = ((RecyclerView) findViewById(R.id.rv_hot_style));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After the parent positions the list, its position is stored as the rest position.
        // setDampPos moves only the list itself, so it does not change these bounds.
        super.onLayout(changed, l, t, r, b);
        bounds.set(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(),
                recyclerView.getBottom());
    }

    public void setDampPos(int px) {
        offsetX = px;
        applyOffset();
    }

    public void setScrollLeft(boolean value) {
        scrollLeftEnabled = value;
    }

    public void setScrollRight(boolean value) {
        scrollRightEnabled = value;
    }

    public void setScrollSwitchListener(ScrollSwitchListener listener) {
        this.scrollListener = listener;
    }

    public DampLinearLayout(Context context) {
        super(context);
    }

    public DampLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DampLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ScrollSwitchListener{
        void onScrollLeft();
        void onScrollRight();
    }

}
