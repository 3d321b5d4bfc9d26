/*
 * A StandardProductItemView subclass that adds nothing but a one-argument Context constructor.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

public class ChildClothesItemView extends StandardProductItemView{


    public ChildClothesItemView(@NonNull Context context) {
        super(context);
    }
}
