/*
 * Puts sideInset on the left and right and bottomInset below every item, leaving the top at zero;
 * its offsets match SideBottomSpacingItemDecoration exactly.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 只有左右和底部有间隔的分割线
 */

public class SidesSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int sideInset;
    private int bottomInset;

    public SidesSpacingItemDecoration(int sideInset, int bottomInset) {
        this.sideInset = sideInset;
        this.bottomInset = bottomInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = outRect.left = sideInset;
        outRect.bottom = bottomInset;
    }
}
