/*
 * Exposes the views of view_order_info_header_layout: three CardConstraintLayouts, two ImageViews,
 * a LinearLayout, a ConstraintLayout, a Switch and fifteen TextViews. The constructor takes every
 * view in a fixed argument order. The static inflate and bind overloads that lack a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to deprecated versions, which
 * cast the ViewDataBinding result.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public abstract class ViewOrderInfoHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final CardConstraintLayout cardLayout1;
    @NonNull
    public final CardConstraintLayout cardLayout2;
    @NonNull
    public final CardConstraintLayout cardLayout3;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout headerRootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final Switch switchToggle;
    /**
     * text1 takes the third TextView argument, not the first, because nameText and priceText are
     * passed ahead of the numbered ones.
     */
    @NonNull
    public final TextView text1;
    /**
     * Fields are declared in lexicographic order, so text10 to text13 sit between text1 and text2.
     * The constructor assigns them in numeric order.
     */
    @NonNull
    public final TextView text10;
    @NonNull
    public final TextView text11;
    @NonNull
    public final TextView text12;
    @NonNull
    public final TextView text13;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView text9;

    /**
     * Twenty-three views arrive by position only. iconImage comes fourth and arrowImage sixth,
     * with the LinearLayout between them, and the Switch is tenth, between priceText and text1.
     * Many neighbouring arguments share a type, so a reordering slip would still compile; any
     * change to this list must be made at every caller in the same way.
     */
    protected ViewOrderInfoHeaderLayoutBinding(Object obj, View view, int localFieldCount, CardConstraintLayout cardConstraintLayout, CardConstraintLayout cardConstraintLayout2, CardConstraintLayout cardConstraintLayout3, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView, TextView textView2, Switch switchView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15) {
        super(obj, view, localFieldCount);
        this.cardLayout1 = cardConstraintLayout;
        this.cardLayout2 = cardConstraintLayout2;
        this.cardLayout3 = cardConstraintLayout3;
        this.iconImage = imageView;
        this.infoLayout = linearLayout;
        this.arrowImage = imageView2;
        this.headerRootLayout = constraintLayout;
        this.nameText = textView;
        this.priceText = textView2;
        this.switchToggle = switchView;
        // The numbered fields are offset by two from their arguments: textView3 becomes text1,
        // textView9 becomes text7, and textView15 becomes text13.
        this.text1 = textView3;
        this.text2 = textView4;
        this.text3 = textView5;
        this.text4 = textView6;
        this.text5 = textView7;
        this.text6 = textView8;
        this.text7 = textView9;
        this.text8 = textView10;
        this.text9 = textView11;
        this.text10 = textView12;
        this.text11 = textView13;
        this.text12 = textView14;
        this.text13 = textView15;
    }

    public static ViewOrderInfoHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewOrderInfoHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ViewOrderInfoHeaderLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_order_info_header_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ViewOrderInfoHeaderLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ViewOrderInfoHeaderLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.view_order_info_header_layout);
    }

    @Deprecated
    @NonNull
    public static ViewOrderInfoHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ViewOrderInfoHeaderLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_order_info_header_layout, null, false, obj);
    }

    @NonNull
    public static ViewOrderInfoHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderInfoHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // This overload is not deprecated and differs from the four-argument form only in using
        // the default component, so it is the entry point to prefer.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
