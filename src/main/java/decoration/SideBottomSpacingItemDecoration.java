/*
 * Sets equal left and right insets and a bottom inset on every item, leaving the top at zero, so
 * in a vertical list consecutive items are separated only by bottomInset.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 只有左右和底部有间隔的分割线
 */

public class SideBottomSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int sideInset;
    private int bottomInset;

    public SideBottomSpacingItemDecoration(int sideInset, int bottomInset) {
        this.sideInset = sideInset;
        this.bottomInset = bottomInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = outRect.left = sideInset;
        outRect.bottom = bottomInset;
    }
}
