/*
 * Lays out children left to right and wraps them into rows, capping the row count and optionally
 * reserving space on one row for an expand view. onMeasure delegates to measureFlow, which
 * measures each visible child, decides row breaks and narrows children wider than a row. It also
 * records in fields how many children fit and how many rows were used. onLayout then positions
 * only that many children and, when some were cut off, places the last child at the end of the
 * final row. setExpandView must run before any child is added, and clicking the expand view lifts
 * its cutoff and relayouts.
 */
package com.lorlavik.lib.ui.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自动换行布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * 1-based row number on which the expand view's width is reserved; while expandable is true,
     * no row after it is started.
     */
    private int expandPosition;
    private int expandMarginLeft;
    private int expandMarginRight;
    /**
     * Expand view width plus its horizontal margins, as measured in setExpandView.
     */
    private int expandWidth;
    /**
     * Rows used by the last measure pass; onLayout shows the expand view only if expandPosition is
     * at most this.
     */
    private int lineCount;
    /**
     * Number of leading children that fit in the last measure pass; onLayout positions only
     * children below this index.
     */
    private int childCount;
    private int lineLimit = 4;
    protected View expandView;
    /**
     * Oversized child on the expand row whose width was cut to leave room for the expand view; its
     * width is reset to wrap content when the expand view is clicked.
     */
    private View shrinkView;
    private boolean expandable = false;
    private int expandHeight;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void measureFlow(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode, widthSize, heightMode, heightSize;
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int totalHeight = getPaddingTop() + getPaddingBottom();
        int totalWidth = 0;

        int childWidth, childHeight;
        int lineHeight = 0, lineWidth = 0, currentLine = 1;
        this.childCount = childCount;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int currentExpandWidth = 0;
            // The expand width is counted only on the expand row. With maxWidth 300, expandWidth
            // 60 and 150 already used, a 100-wide child gives 310 > 300, so that child and every
            // later one are cut off.
            if (expandable && currentLine == expandPosition) {
                currentExpandWidth = expandWidth;
            }
            if (lineWidth + childWidth + currentExpandWidth > maxWidth) {
                // Children from i onward are dropped. The current row is closed after the loop.
                if (lineWidth > 0 && (currentLine >= lineLimit || (expandable && currentLine >= expandPosition))) {
                    this.childCount = i;
                    //不再增加行
                    break;
                } else {
                    // A first child that is too wide on its own opens no new row, so currentLine
                    // stays 1. With maxWidth 300, no expand view and widths 120, 120, 120, the
                    // third gives 360 > 300. The first row's height is added and the third child
                    // starts row 2 with lineWidth 120.
                    if (lineWidth > 0) {
                        currentLine++;
                    }
                    //临时增加的行
                    totalHeight += lineHeight;
                    totalWidth = Math.max(totalWidth, lineWidth);
                    // A child wider than the whole row gets a fixed width equal to the row minus
                    // its margins, less the expand width when it lands on the expand row after the
                    // first child, and is measured again.
                    if (childWidth > maxWidth) {
                        lp.width = maxWidth - lp.leftMargin - lp.rightMargin;
                        if (expandable && currentLine == expandPosition && i != 0) {
                            lp.width = lp.width - expandWidth;
                            shrinkView = child;
                        }
                        measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    }
                    lineWidth = childWidth;
                    lineHeight = childHeight;
                }
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The final row's width and height are added once the loop ends, whether it stopped early,
        // or its last child was placed or skipped.
        totalWidth = Math.max(totalWidth, lineWidth);
        totalHeight += lineHeight;

        // Stays 1 even when there are no visible children.
        lineCount = currentLine;


        int selfWidth, selfHeight;
        // totalHeight already includes vertical padding, while totalWidth still needs horizontal
        // padding added.
        selfWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : totalWidth + getPaddingLeft() + getPaddingRight();
        selfHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight;
        //calculate self size
        setMeasuredDimension(selfWidth, selfHeight);
    }

    public void setExpandView(int lineName, View expandView) {

        // Throws once children exist, so the reserved width is known before the first measure
        // pass.
        if (getChildCount() > 0) {
            throw new RuntimeException("需要在setAdapter前设置!");
        }
        this.expandPosition = lineName;
        this.expandView = expandView;
        this.expandable = true;
        // A spec of 0 is UNSPECIFIED with size 0, so the view reports its natural size.
        expandView.measure(0, 0);
        int width = expandView.getMeasuredWidth();
        int height = expandView.getMeasuredHeight();

        // Only horizontal margins are added into expandWidth; vertical margins are left out of
        // expandHeight.
        ViewGroup.LayoutParams layoutParams = expandView.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                expandMarginLeft = marginLayoutParams.leftMargin;
                expandMarginRight = marginLayoutParams.rightMargin;
                width += expandMarginLeft + expandMarginRight;
            }
        }

        expandWidth = width;
        expandHeight = height;

        this.expandView.setOnClickListener(new OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Turning expandable off removes the row cutoff tied to expandPosition, so the
                // next measure pass is capped only by lineLimit.
                FlowLayout.this.expandable = false;
                FlowLayout.this.expandView.setVisibility(View.GONE);
                // Without this reset the narrowed child would keep the width that was cut for the
                // expand view.
                if (shrinkView != null) {
                    ((MarginLayoutParams) shrinkView.getLayoutParams()).width = LayoutParams.WRAP_CONTENT;
                }
                requestLayout();
                invalidate();
                // Reports the click to the analytics library.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // These overrides produce MarginLayoutParams, which measureFlow and onLayout cast to
        // without checking.
        return new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int width = r - l;
        // Uses the count kept by measureFlow, so children cut off there are never positioned.
        int childCount = this.childCount;

        // paddingLeft and paddingTop act as the cursor for the next child's left edge and the
        // current row's top.
        int defLeft, defTop, paddingLeft = getPaddingLeft(), paddingTop = getPaddingTop(), widthLimit = width - getPaddingRight(), lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            // Row breaks are recomputed here from measured widths and margins against the inner
            // width; the expand width is not reserved in this check.
            if (paddingLeft + childWidth + lp.rightMargin + lp.leftMargin > widthLimit) {
                //next line
                paddingLeft = getPaddingLeft();
                paddingTop += lineHeight;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
            }
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            defLeft = paddingLeft + lp.leftMargin;
            defTop = paddingTop + lp.topMargin;

            child.layout(defLeft, defTop, defLeft + childWidth, defTop + childHeight);
            paddingLeft += childWidth + lp.rightMargin + lp.leftMargin;
        }

        // When children were cut off and the expand row exists, the last child is placed right
        // after the final positioned child on the current row. It is sized from expandWidth
        // without margins and from expandHeight.
        if (expandable && expandPosition <= lineCount && childCount < getChildCount()) {
            int expandViewWidth = expandWidth - expandMarginLeft - expandMarginRight;
            int left = paddingLeft + expandMarginLeft;
            int height = expandHeight;
            getChildAt(getChildCount() - 1).layout(left, paddingTop, left + expandViewWidth, paddingTop + height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureFlow(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLineLimit(int line) {
        // Takes effect on the next measure pass; no relayout is requested here.
        this.lineLimit = line;
    }
}
