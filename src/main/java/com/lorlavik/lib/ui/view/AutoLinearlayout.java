/*
 * Horizontal LinearLayout that, after the normal measure, re-measures the visible children from
 * last to first. Each child is limited to the width left over by the children to its right.
 * computeRight walks forward from a child to the end, and onMeasure passes the space to the left
 * of each child on as the limit for the next child leftward. The tracking fields are reset on
 * every horizontal measure pass; vertical layouts skip that extra pass.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AutoLinearlayout extends LinearLayout {

	private boolean isHorizontal() {
		return getOrientation() == HORIZONTAL;
	}

	public AutoLinearlayout(Context context) {
		this(context, null);
	}

	public AutoLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	int rightEdge;//每个元素结束边缘
	int totalHeight;//总高度
	int heightOffset;//高度偏移
	int remainingWidth;//剩余宽度

	/**
	 * Returns the right edge available to child current. It starts from right minus the right
	 * padding and recursively subtracts each later visible child's measured width and margins. For
	 * example, with right 400, padding 10, and later children of 100 and 50, it returns 390 − 50 −
	 * 100 = 240. The later children must already be measured, which the backward loop in onMeasure
	 * ensures.
	 */
	public int computeRight(int current, int count, int right) {
		int res = 0;
		if (current < count -1) {
			View next = getChildAt(current + 1);
			if (next.getVisibility() == GONE) {
				res = computeRight(current + 1, count, right);
			} else {
				MarginLayoutParams params = (MarginLayoutParams) next.getLayoutParams();
				res = computeRight(current + 1, count, right) - next.getMeasuredWidth() - params.rightMargin - params.leftMargin;
			}
		} else {
			res = right - getPaddingRight();
		}
		return res;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Static, so it counts horizontal measure passes of every instance together.
	 */
	private static int measureCount = 0;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!isHorizontal()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = getMeasuredHeight();
		int count = getChildCount();
		remainingWidth = 0;
		rightEdge = 0;
		heightOffset = 0;
		totalHeight = 0;
		int availableWidth = width;

		for (int i = count - 1; i >= 0; i --) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// A negative leftover is clamped to 0 so that the child gets a zero limit rather than
			// a negative size.
			int widthLimit = Math.max(0, availableWidth);
			MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
			measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, widthLimit - params.rightMargin - params.leftMargin), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			int measuredWidth = child.getMeasuredWidth();
			int measuredHeight = child.getMeasuredHeight();
			rightEdge = computeRight(i, count, width);
			// The space left of this child becomes the next (left-hand) child's limit.
			remainingWidth = rightEdge - measuredWidth - params.rightMargin - params.leftMargin;
			totalHeight = heightOffset + measuredHeight;

			availableWidth = remainingWidth;
		}
		// The width is the spec size and the height is whatever the super pass measured.
		setMeasuredDimension(width, height);
		measureCount ++;
	}
}
