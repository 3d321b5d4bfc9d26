/*
 * CardView whose height can be tied to its width by a ratio, read from the lib_ui_ratio attribute
 * or set with setRatio; a ratio of 0, the default, keeps normal measurement.
 */
package com.lorlavik.lib.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.lorlavik.lib.ui.R;

/**
 * 自定义设置Ratio
 */
public class CustomSizeCardView extends CardView {

    private float ratio;

    public CustomSizeCardView(Context context) {
        this(context, null);
    }

    public CustomSizeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSizeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_CustomSizeCardView);
        ratio = ta.getFloat(R.styleable.lib_ui_CustomSizeCardView_lib_ui_ratio, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Replaces the height spec with an exact one. A 300 px wide card with ratio 0.5 is
        // measured 150 px tall, whatever height the parent offered; the int cast truncates, so
        // 0.333 on 100 px gives 33.
        if (ratio != 0) {
            int myHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, myHeightMeasureSpec);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Forces a new measure pass so the new ratio takes effect.
        requestLayout();
    }
}
