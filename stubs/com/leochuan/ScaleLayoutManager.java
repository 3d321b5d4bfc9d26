// Stand-in for the ViewPagerLayoutManager library's ScaleLayoutManager, which no registry serves: a
// horizontal pager whose items shrink towards a minimum scale as they move away from the centre,
// with a space between items. Its obfuscated method name g0 (set the minimum scale) is kept.
package com.leochuan;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleLayoutManager extends ViewPagerLayoutManager {

    private final int itemSpace;
    private float minScale = 0.8f;
    private RecyclerView.ItemDecoration spacing;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context, HORIZONTAL, false);
        this.itemSpace = itemSpace;
    }

    /** The scale of an item one item size or more away from the centre. */
    public void g0(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    @Override
    protected void setItemViewProperty(View itemView, float offset) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(offset));
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (itemSpace != 0 && spacing == null) {
            spacing = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(child) > 0) {
                        outRect.left = itemSpace;
                    }
                }
            };
            view.addItemDecoration(spacing);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        if (spacing != null) {
            view.removeItemDecoration(spacing);
            spacing = null;
        }
        super.onDetachedFromWindow(view, recycler);
    }
}
