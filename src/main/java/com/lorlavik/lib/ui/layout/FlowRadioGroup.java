/*
 * RadioGroup that places its children in rows of equal-width cells instead of a single line.
 * onMeasure sizes every visible child to a third of the width minus spacing and wraps to a new row
 * when the next child would not fit. It records each row's views and tallest height in lines and
 * lineHeights, and onLayout positions the children from those lists, so it depends on a preceding
 * onMeasure. Cell and row spacing are fixed at construction.
 */
package com.lorlavik.lib.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.lorlavik.lib.ui.tagview.TagItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局的radiogroup
 */
public class FlowRadioGroup extends RadioGroup {

    /**
     * 所有的子view
     */
    private List<List<View>> lines = new ArrayList<>();
    /**
     * 每一行的高度
     */
    List<Integer> lineHeights = new ArrayList<>();

    private Context context;

    /**
     * 每一个item左右的距离
     */
    private int horizontalSpacing;

    /**
     * 每一行上下的距离
     */
    private int verticalSpacing;

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSpacing();
    }

    public FlowRadioGroup(Context context) {
        super(context);
        this.context = context;
        initSpacing();
    }

    /**
     * 清空数据
     */
    private void clearLines() {
        lines.clear();
        lineHeights.clear();
    }

    private int calculateItemWidth(int width, int column) {
        // Three horizontal gaps are subtracted before dividing: with width 300 and spacing 8, each
        // cell is (300 - 24) / 3 = 92. Padding is not subtracted here.
        return (width - horizontalSpacing * 3) / column;
    }

    private void initSpacing() {
        horizontalSpacing = TagItemView.dp2px(context, 8.0F);
        verticalSpacing = TagItemView.dp2px(context, 8.0F);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getPaddingTop();
        int size = lines.size();
        // Row i uses lines.get(i) and lineHeights.get(i); onMeasure fills the two lists in step,
        // so their sizes match.
        for (int i = 0; i < size; i++) {
            List<View> views = lines.get(i);
            int lineY = height;
            int lineWidth = getPaddingLeft();
            int lineHeight = lineHeights.get(i);
            int linesSize = views.size();
            for (int j = 0; j < linesSize; j++) {
                View view = views.get(j);
                view.layout(lineWidth, lineY, lineWidth + view.getMeasuredWidth(), lineY + view.getMeasuredHeight());
                // x starts at the left padding and advances by each child's measured width plus
                // horizontalSpacing. Each row then moves y down by its tallest child plus
                // verticalSpacing.
                lineWidth = lineWidth + view.getMeasuredWidth() + horizontalSpacing;
            }
            height = height + lineHeight + verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt on every measure pass, so rows from an earlier pass never reach
        // onLayout.
        clearLines();
        int count = this.getChildCount();
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();

        int usedWidth = 0;
        int usedHeight = 0;


        List<View> lsTemp = new ArrayList<>();
        int lineWidthUsed = 0;
        int lineHeight = 0;

        int lineOrginY = 0;

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < count; i++) {


            View v = getChildAt(i);
            RadioGroup.LayoutParams llp = (LayoutParams) v.getLayoutParams();
            if (v.getVisibility() != View.GONE) {
                int itemWidth = calculateItemWidth(selfWidth, 3);
                int childWidthMeasureSpec;
                childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, itemWidth);
                // Writes the cell width into the child's layout params as well as measuring the
                // child at that width; a positive size gives the child an exact spec.
                llp.width = itemWidth;
                // define the height rule
                int childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, llp.height);

                v.measure(childWidthMeasureSpec, childHeightMeasureSpec);


                int childWidth = v.getMeasuredWidth();
                int childHeight = v.getMeasuredHeight();


                // With 92 px cells and 8 px spacing in 300 px, the used width goes 100, 200, 300.
                // The fourth child would need 400 > 300, so each row holds three.
                if (childWidth + lineWidthUsed + horizontalSpacing > selfWidth) {
                    // 超过一行了,需要换行
                    lines.add(lsTemp);
                    lineHeights.add(lineHeight);
                    lineOrginY = lineOrginY + lineHeight + verticalSpacing;
                    usedWidth = Math.max(usedWidth, lineWidthUsed + horizontalSpacing);
                    usedHeight = lineOrginY;

                    lineWidthUsed = 0;
                    lineHeight = 0;
                    lsTemp = new ArrayList<>();
                }

                // 没有超过一行
                lsTemp.add(v);
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidthUsed = lineWidthUsed + childWidth + horizontalSpacing;
            }


            // 最后一个需要做特殊处理
            if (i == count - 1) {
                lines.add(lsTemp);
                lineHeights.add(lineHeight);
                lineOrginY = lineOrginY + lineHeight + verticalSpacing;
                usedWidth = Math.max(usedWidth, lineWidthUsed + horizontalSpacing);
                usedHeight = lineOrginY;
            }
        }

        // Exact specs win. Otherwise the width is the widest row plus one spacing, and the height
        // is the sum of row heights, each followed by verticalSpacing.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? selfWidth : usedWidth;
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? selfHeight : usedHeight;
        setMeasuredDimension(width, height);

    }


}
