/*
 * Spaces grid items so every gap between columns equals spacing, splitting it by column index with
 * integer division; includeEdge adds spacing at the outer sides too. Columns come from position %
 * spanCount, which assumes one span per item.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager 分割线
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        try {
            // item position
            int position = parent.getChildAdapterPosition(view);
            // item column
            int column = position % spanCount;
            if (includeEdge) {//包含边界
                // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30,
                // so each inner gap is 10+20=30 and both edges are 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) { // top edge ，处理头部和两边间距
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {//不包含边界
                // With spanCount 3 and spacing 30, columns get 0/20, 10/10 and 20/0, giving inner
                // gaps of 30 and nothing at the edges.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position < spanCount) {  // top edge，处理头部间距
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
