/*
 * An edit text that keeps the cursor at the end: whenever the selection collapses to a single
 * point, it is moved to the end of the text, while a selected range is left as it is.
 */
package com.draletia.vvic.ui.widget.skunumedit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SkuNumInputEditText extends AppCompatEditText {
    public SkuNumInputEditText(Context context) {
        super(context);
    }

    public SkuNumInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuNumInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // For example, tapping into the middle of 123 puts the cursor back after the 3, but
        // dragging to select 12 keeps that range.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
