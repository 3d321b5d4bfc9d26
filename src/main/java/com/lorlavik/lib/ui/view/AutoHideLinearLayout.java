/*
 * Horizontal LinearLayout that hides the children that don't fit. After the normal measure it
 * re-measures the visible children from left to right and adds up their widths plus margins. The
 * first child that pushes the total past the available width, and every visible child after it, is
 * set to GONE. Vertical layouts keep the standard measurement.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AutoHideLinearLayout extends LinearLayout {

	private boolean isHorizontal() {
		return getOrientation() == HORIZONTAL;
	}

	public AutoHideLinearLayout(Context context) {
		this(context, null);
	}

	public AutoHideLinearLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoHideLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!isHorizontal()) {
			return;
		}

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = getMeasuredHeight();
		int count = getChildCount();
		boolean previousItemGone = false;
		int hasUsedWidth = 0;

		for (int i = 0; i < count; i ++) {
			View child = getChildAt(i);
			// Children hidden on an earlier pass are skipped, so they stay GONE even if more space
			// becomes available later.
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Once one child is hidden, all later ones are hidden without being measured, so a
			// narrow later child cannot fill the gap.
			if (previousItemGone) {
				child.setVisibility(GONE);
				continue;
			}
			int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
			MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
			measureChild(child, MeasureSpec.makeMeasureSpec(widthSpec - params.rightMargin - params.leftMargin, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));

			hasUsedWidth += (child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
			// For example, with width 300 and children 120, 120 and 100 with no margins, the
			// totals are 120, 240 and 340, so the third child is hidden.
			if (hasUsedWidth > width) {
				child.setVisibility(GONE);
				previousItemGone = true;
			}
		}
		setMeasuredDimension(width, height);
	}

}
