/*
 * Makes a RecyclerView measure to the full height of its content, whatever height its parent
 * offers.
 */
package com.lorlavik.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MeasureRecyclerView extends RecyclerView {
    public MeasureRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MeasureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced with AT_MOST and a very large size, so the view
        // grows to fit all of its content. The shift keeps that size within the bits MeasureSpec
        // uses for size, since its top two bits hold the mode.
        super.onMeasure(widthSpec,  MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
