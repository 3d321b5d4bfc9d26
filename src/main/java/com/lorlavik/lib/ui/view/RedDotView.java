/*
 * Renders a count badge: a white, centered label on a filled rounded rectangle that stays hidden
 * until setNumber sizes it and shows it.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlavik.lib.base.utils.DensityUtils;

public class RedDotView extends androidx.appcompat.widget.AppCompatTextView {

    private GradientDrawable background;
    private int dotSize;
    private Context context;

    public RedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // The badge height is 16 dp, which is also the width for single digits. The corner radius
        // set in setNumber is half of it, giving a circle for one digit and a pill for wider
        // counts.
        dotSize = DensityUtils.dp2px(context,16);
        background = new GradientDrawable();
        background.setColor(Color.parseColor("#F41A51"));
        background.setShape(GradientDrawable.RECTANGLE);
        setBackgroundDrawable(background);
        setVisibility(GONE);
    }

    public void setNumber(int number){
        String countText;
        int width = 0;
        // Counts of zero or less clear the text and set the width to 0. Two and three digits get
        // 20 and 25 dp, and anything from 1000 up is shown as 999+ at 30 dp.
        if(number <= 0){
            countText = "";
        }else if (number < 10){
            countText = String.valueOf(number);
            width = dotSize;
        }else if (number < 100){
            countText = String.valueOf(number);
            width = DensityUtils.dp2px(context,20);
        }else if (number < 1000){
            countText = String.valueOf(number);
            width = DensityUtils.dp2px(context,25);
        }else {
            countText = "999+";
            width = DensityUtils.dp2px(context,30);
        }
        setText(countText);
        //设置宽高
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = dotSize;
        setLayoutParams(layoutParams);
        //设置圆角
        background.setCornerRadius(dotSize/2);
        setVisibility(VISIBLE);
    }
}
