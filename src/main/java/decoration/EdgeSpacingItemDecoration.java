/*
 * Gives every RecyclerView item the same inset on all four sides regardless of position; since
 * neighbours each add theirs, sideInset 8 leaves 16 between side-by-side items but 8 at the edge.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线 有间隔
 */

public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int sideInset;
    private int verticalInset;

    public EdgeSpacingItemDecoration(int sideInset, int verticalInset) {
        this.sideInset = sideInset;
        this.verticalInset = verticalInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = outRect.left = sideInset;
        outRect.bottom = outRect.top = verticalInset;
    }
}
