/*
 * Abstract binding for the item_home_goods_ss_layout layout. It keeps a price view, five
 * ImageViews, a LinearLayout, a CustomSizeRelativeLayout and a title TextView as public final
 * fields, set once by the protected constructor. Its static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with that layout id, and the non-deprecated ones first
 * fill in DataBindingUtil's default component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public abstract class HomeGoodsSsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final GoodsPriceView priceView;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomSizeRelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Views are stored strictly by parameter position. The five ImageView parameters share a type,
     * so passing them out of order would compile and bind the wrong images. The int goes to
     * ViewDataBinding as its count of observed local fields.
     */
    protected HomeGoodsSsLayoutBinding(Object obj, View view, int i, GoodsPriceView goodsPriceView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, CustomSizeRelativeLayout customSizeRelativeLayout, TextView textView) {
        super(obj, view, i);
        this.priceView = goodsPriceView;
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
        this.image5 = imageView5;
        this.container = linearLayout;
        this.rootLayout = customSizeRelativeLayout;
        this.titleText = textView;
    }

    public static HomeGoodsSsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeGoodsSsLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast requires the binding the library creates for this layout id to be of this type.
        return (HomeGoodsSsLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_home_goods_ss_layout);
    }

    @NonNull
    public static HomeGoodsSsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Resolves to the Object overload, so the view is inflated with no parent and not
        // attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeGoodsSsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeGoodsSsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent true adds the new root to viewGroup. False leaves attaching to the
        // caller, while viewGroup still supplies layout parameters.
        return (HomeGoodsSsLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_goods_ss_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static HomeGoodsSsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent, the root's layout_ attributes have nothing to resolve against.
        return (HomeGoodsSsLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_goods_ss_layout, null, false, obj);
    }
}
