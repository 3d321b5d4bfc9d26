/*
 * Adds horizontal spacing between the two columns of a grid list, skipping the first and last
 * adapter positions; even positions get the gap on their right and odd positions get it on their
 * left.
 */
package com.draletia.vvic.activity.onsale;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public ColumnSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //排除头尾
        int pos = parent.getChildLayoutPosition(view);
        int lastPos = parent.getAdapter().getItemCount() - 1;
        if (pos != 0 && pos != lastPos) {
            // With two columns, for example, position 2 gets a right gap and position 3 a left
            // gap, so together they are spaced twice the spacing value apart.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.set(0, 0, spacing, 0);
            } else {
                outRect.set(spacing, 0, 0, 0);
            }
        }
    }
}
