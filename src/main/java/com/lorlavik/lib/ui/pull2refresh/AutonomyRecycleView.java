/*
 * RecyclerView that, before dispatching each touch event, tells its parent it may intercept the
 * gesture again, and then dispatches normally.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class AutonomyRecycleView extends RecyclerView {
    public AutonomyRecycleView(@NonNull Context context) {
        super(context);
    }

    public AutonomyRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutonomyRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down, move and every other action end in the same call, so at no point during a gesture
        // does this view keep its parent from taking over.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(false);

        } else if (MotionEvent.ACTION_MOVE == ev.getAction()) {
            getParent().requestDisallowInterceptTouchEvent(false);

        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
