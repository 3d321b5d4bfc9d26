/*
 * Computes item offsets for grids and staggered grids. Header positions and one optionally
 * excluded position get none. Every other item gets a left/right split that gives each column the
 * same total horizontal inset, plus fixed top and bottom spacing. The column comes from the layout
 * params' span index, or from the position when the layout manager gives none. Subclasses may
 * override getSpanSize and getExcludedPosition, which receive positions counted after the headers.
 */
package app.spacing;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格（含瀑布流）间隔：列之间和左右两边都是 horizontalSpacing，每个 item 上方 topSpacing、下方 bottomSpacing。
 * 前 headerCount 个位置是头部，不加间隔；其余位置减去 headerCount 后交给 getSpanSize / getExcludedPosition。
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int topSpacing;
    private final int bottomSpacing;
    private final int spanCount;
    private final int headerCount;
    private final boolean ignoreFullSpan;

    public GridSpacingDecoration(int horizontalSpacing, int topSpacing, int bottomSpacing, int spanCount) {
        this(horizontalSpacing, topSpacing, bottomSpacing, spanCount, 0);
    }

    public GridSpacingDecoration(int horizontalSpacing, int topSpacing, int bottomSpacing, int spanCount, int headerCount) {
        this(horizontalSpacing, topSpacing, bottomSpacing, spanCount, headerCount, false);
    }

    /**
     * @param ignoreFullSpan 为 true 时，瀑布流里占满整行的 item 不加间隔
     */
    public GridSpacingDecoration(int horizontalSpacing, int topSpacing, int bottomSpacing, int spanCount, int headerCount,
                                 boolean ignoreFullSpan) {
        this.horizontalSpacing = horizontalSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
        this.ignoreFullSpan = ignoreFullSpan;
    }

    /**
     * 该位置所在行的列数，默认 spanCount
     */
    public int getSpanSize(int position) {
        return spanCount;
    }

    /**
     * 不加间隔的位置，默认没有
     */
    public int getExcludedPosition() {
        return -1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // NO_POSITION occurs when the view has no adapter position, for example while it is being
        // removed; in that case, as for headers, the rect is left as given.
        if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition < headerCount) {
            return;
        }
        int position = adapterPosition - headerCount;
        // The comparison uses the header-adjusted position, so with headerCount 1, excluded
        // position 0 is adapter position 1.
        if (position == getExcludedPosition()) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int column = -1;
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) params;
            if (ignoreFullSpan && staggeredParams.isFullSpan()) {
                return;
            }
            column = staggeredParams.getSpanIndex();
        } else if (params instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        // This is clamped to at least 1 so the modulo and division below never divide by zero.
        int columns = Math.max(1, getSpanSize(position));
        // When the layout params are neither grid nor staggered, the column is inferred from
        // position order, for example position 5 in 2 columns goes to column 1.
        if (column < 0) {
            column = position % columns;
        }
        // This keeps the column in range when getSpanSize returns fewer columns than the span
        // index reports.
        column = column % columns;
        // 每列分到的宽度相同：左右两边和列之间都是 horizontalSpacing
        int share = (columns + 1) * horizontalSpacing / columns;
        outRect.left = horizontalSpacing + column * (horizontalSpacing - share);
        outRect.right = share - outRect.left;
        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;
    }
}
