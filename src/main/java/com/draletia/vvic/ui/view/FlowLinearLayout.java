/*
 * Arranges visible children left to right, or right to left, and wraps them onto a new line when
 * the current line would pass the padded width. onMeasure measures each child, optionally forcing
 * equal column widths, and adds up line widths and heights to size the container. onLayout then
 * walks the children again with the same wrap test over their measured sizes and places each one.
 * Spacing, column count and direction come from XML attributes.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draletia.vvic.R;

public class FlowLinearLayout extends LinearLayout {

    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * A value above zero splits the padded width into that many equal columns. The XML default of
     * -1, and the 0 left by the one-argument constructor, both mean natural child widths.
     */
    private int columnCount;
    private boolean rightToLeft;

    public FlowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Skips reading attributes, so spacing is 0, columnCount is 0 and rightToLeft is false.
     */
    public FlowLinearLayout(Context context) {
        super(context);
    }

    /**
     * 计算每个子View的宽度
     *
     * @param totalWidth 总宽度
     * @param column     列数
     * @return 子View的宽度
     */
    private int computeChildWidth(int totalWidth, int column) {
        // Example: a width of 300px with 3 columns and 15px spacing gives (300 - 2*15) / 3 = 90px.
        // Integer division drops any remainder.
        return (totalWidth - (column - 1) * horizontalSpacing) / column;
    }

    public FlowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.FlowLinearLayout, defStyleAttr, 0);
        horizontalSpacing = (int) ta.getDimension(R.styleable.FlowLinearLayout_fll00_horizontalSpacing, 0f);
        verticalSpacing = (int) ta.getDimension(R.styleable.FlowLinearLayout_fll03_verticalSpacing, 0f);
        columnCount = ta.getInteger(R.styleable.FlowLinearLayout_fll02_columnCount, -1);
        rightToLeft = ta.getBoolean(R.styleable.FlowLinearLayout_fll01_rightToLeft, false);
        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentLeft = getPaddingLeft();
        int parentTop = getPaddingTop();
        int parentRight = getPaddingRight();
        // In right-to-left mode, childLeft counts from the right edge, starting after the right
        // padding, and is mirrored when the child is placed.
        int childLeft = rightToLeft ? parentRight : parentLeft;
        int childTop = parentTop;
        int targetWidth = getWidth();
        int maxHeight = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();
            // The far-side padding is included, so a child wraps when it would reach into that
            // padding. The test uses the width that onMeasure set.
            if (childLeft + width + (rightToLeft ? parentLeft : parentRight) > targetWidth) {
                //超过目标长度，另起一行
                childLeft = rightToLeft ? parentRight : parentLeft;
                childTop += maxHeight + verticalSpacing;
                maxHeight = height;
            } else {
                maxHeight = Math.max(maxHeight, height);
            }
            // Example of mirroring: with width 400, childLeft 20 and a child 100 wide, the child
            // is placed from 280 to 380.
            child.layout(rightToLeft ? targetWidth - childLeft - width : childLeft,
                    childTop,
                    rightToLeft ? targetWidth - childLeft : childLeft + width,
                    childTop + height);
            childLeft += width + horizontalSpacing;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int wrapWidth = 0;
        int wrapHeight = 0;
        int lineHeight = 0;
        int lineWidth = 0;
        final int parentLeft = getPaddingLeft();
        final int parentTop = getPaddingTop();
        final int parentRight = getPaddingRight();
        final int parentBottom = getPaddingBottom();

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            //测量child
            final LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
            final int childWidthSpec =
                    columnCount > 0 ? computeChildWidth(widthSize - parentLeft - parentRight, columnCount) : params.width;
            params.width = childWidthSpec;
            child.measure(
                    ViewGroup.getChildMeasureSpec(widthMeasureSpec, parentLeft + parentRight, childWidthSpec),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, parentTop + parentBottom, params.height));
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            // lineWidth carries one trailing spacing per child. Example: 200px available, three
            // 80px children and 10px spacing. After two children lineWidth is 180; the third gives
            // 260 > 200, so the first line's width of 170 is recorded and the third child starts a
            // new line with lineWidth 90.
            if (lineWidth + width > widthSize - parentLeft - parentRight) {
                //超过最大宽度，计算目前宽度高度，另起一行
                wrapWidth = Math.max(wrapWidth, lineWidth - horizontalSpacing);
                wrapHeight += (lineHeight + verticalSpacing);
                lineHeight = height;
                lineWidth = width + horizontalSpacing;
            } else {
                lineWidth += (width + horizontalSpacing);
                lineHeight = Math.max(lineHeight, height);
            }
        }
        //最后一行，计算宽度
        wrapWidth = Math.max(wrapWidth, lineWidth - horizontalSpacing);

        // An EXACTLY spec keeps the given size. Any other mode uses the wrapped content size plus
        // padding.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : wrapWidth + parentRight + parentLeft,
                heightMode == MeasureSpec.EXACTLY ? heightSize : wrapHeight + (lineHeight + parentBottom + parentTop));

    }

}
