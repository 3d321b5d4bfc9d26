/*
 * Lets an ImageView take its height from its measured width multiplied by a ratio set in code.
 */
package com.lorlavik.lib.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按宽高比定高的图片：高度 = 宽度 × ratio（ratio 不大于 0 时按正常测量）
 */
public class CustomSizeImageView extends AppCompatImageView {
    private float heightRatio;

    public CustomSizeImageView(Context context) {
        super(context);
    }

    public CustomSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMeasuredHeightRatio(float ratio) {
        // Requests layout only when the ratio actually changes.
        if (heightRatio != ratio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measurement fixes the width first; the height is then overridden and the
        // height spec ignored. Example: width 300 with ratio 0.75 gives height 225, truncated by
        // the int cast.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (heightRatio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * heightRatio));
        }
    }
}
