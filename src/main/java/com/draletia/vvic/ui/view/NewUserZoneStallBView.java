/*
 * A stall card that reuses StallBaseView and only supplies its own item layout,
 * stall_common_item_b_layout, through getLayoutRes.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class NewUserZoneStallBView extends StallBaseView {

    public NewUserZoneStallBView(Context context) {
        super(context);
    }

    public NewUserZoneStallBView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewUserZoneStallBView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.stall_common_item_b_layout;
    }

}
