/*
 * RelativeLayout that derives its height from its width times a ratio, taken from the lib_ui_ratio
 * attribute or setRatio; when the ratio is 0, the default, measurement is left to RelativeLayout.
 */
package com.lorlavik.lib.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorlavik.lib.ui.R;

/**
 * 自定义设置Ratio
 */
public class CustomSizeRelativeLayout extends RelativeLayout {

    private float ratio;

    public CustomSizeRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomSizeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_CustomSizeRelativeLayout);
        ratio = ta.getFloat(R.styleable.lib_ui_CustomSizeRelativeLayout_lib_ui_ratio, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // The width spec passes through unchanged and the height becomes exactly width × ratio,
        // truncated. At 400 px wide and ratio 0.75 the height is 300 px, ignoring the parent's
        // height limit.
        if (ratio != 0) {
            int myHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, myHeightMeasureSpec);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        // Without requestLayout the new ratio would only apply at the next measure pass triggered
        // by something else.
        this.ratio = ratio;
        requestLayout();
    }
}
