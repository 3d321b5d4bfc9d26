/*
 * Adds horizontalSpacing on both sides of every RecyclerView item and verticalSpacing above it;
 * the bottom offset is not set here. Items stacked vertically end up verticalSpacing apart, and
 * side-by-side items twice horizontalSpacing apart.
 */
package app.shop;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing;
    private int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.left = this.horizontalSpacing;
        rect.top = this.verticalSpacing;
        rect.right = this.horizontalSpacing;
    }
}
