/*
 * Makes a FrameLayout whose height follows its width by a ratio, so its children are laid out in
 * that box.
 */
package com.lorlavik.lib.ui.imgcrop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 高度 = 宽度 × heightRatio 的 FrameLayout（ratio 不大于 0 时按正常测量）
 */
public class CropFrameLayout extends FrameLayout {
    private float heightRatio;

    public CropFrameLayout(Context context) {
        super(context);
    }

    public CropFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requests layout every time, even when the ratio is unchanged.
     */
    public void setHeightRatio(float ratio) {
        heightRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is replaced with an EXACTLY spec before measuring, so children are
            // measured against the derived height. Example: width 1080 with ratio 0.5 gives 540.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * heightRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
