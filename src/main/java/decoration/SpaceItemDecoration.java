/*
 * Adds spacing around RecyclerView items from three values: the gap between columns, the gap
 * between rows and the space at the left and right edges. Horizontal linear lists are handled
 * first: edgeSpace goes before the first item and after the last, and horizontalSpace goes after
 * each other item. Vertical lists and grids share the horizontal space so that each column gives
 * up the same width, and each item gets verticalSpace below it.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表/网格间隔：列间距 horizontalSpace，行间距 verticalSpace，左右两边 edgeSpace。
 * 横向列表只在相邻 item 之间留 horizontalSpace，首尾留 edgeSpace。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;
    private int edgeSpace;

    /**
     * 横向标签列表用：item 之间 8dp
     */
    public SpaceItemDecoration(Context context) {
        // Converts 8dp to pixels, with the +0.5f rounding to the nearest pixel; at density 3 this
        // gives 24px between items and no vertical or edge space.
        this((int) (8 * context.getResources().getDisplayMetrics().density + 0.5f), 0, 0);
    }

    public SpaceItemDecoration(int space) {
        this(space, space, 0);
    }

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, int edgeSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so it is excluded here to send
        // grids on to the column split below.
        if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position == 0 ? edgeSpace : 0;
            outRect.right = position == state.getItemCount() - 1 ? edgeSpace : horizontalSpace;
            return;
        }
        int spanCount = 1;
        int column = 0;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            spanCount = gridLayoutManager.getSpanCount();
            column = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
        }
        // 每列分到的宽度相同：两边 edgeSpace，列之间 horizontalSpace
        int share = (2 * edgeSpace + (spanCount - 1) * horizontalSpace) / spanCount;
        outRect.left = edgeSpace + column * (horizontalSpace - share);
        outRect.right = share - outRect.left;
        outRect.bottom = verticalSpace;
    }
}
