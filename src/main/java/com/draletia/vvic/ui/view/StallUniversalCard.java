/*
 * A CardView subclass whose three constructors hand their arguments straight to CardView, so it
 * looks and behaves like a plain CardView from XML or code.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class StallUniversalCard extends CardView {

    public StallUniversalCard(@NonNull Context context) {
        super(context);
    }

    public StallUniversalCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {

    }

    public StallUniversalCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
