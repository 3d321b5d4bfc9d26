/*
 * Holds the views of one cart row: a ConstraintLayout, a square image, a LinearLayout and six
 * TextViews for the title, price, count, color-size, article number and invalid label. A subclass
 * supplies each view to the protected constructor, which only stores them in final fields. The
 * static inflate and bind methods all go through ViewDataBinding with
 * item_global_cart_invalid_product, using the default component from DataBindingUtil when none is
 * given.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.lorlavik.lib.ui.imageview.SquareImageView;

/**
 * Binding for R.layout.item_global_cart_invalid_product, a cart product that can no longer be bought.
 */
public abstract class InvalidGoodsItemBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SquareImageView ivImg;

    @NonNull
    public final LinearLayout llColorSize;

    @NonNull
    public final TextView tvArtNo;

    @NonNull
    public final TextView tvColorSize;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvInvalid;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Nine views follow the three common arguments, and six of them are TextViews in a row. A
     * caller that swaps two of them still compiles and binds fields to the wrong views.
     */
    protected InvalidGoodsItemBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, SquareImageView ivImg, LinearLayout llColorSize, TextView tvArtNo, TextView tvColorSize, TextView tvCount, TextView tvInvalid, TextView tvPrice, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivImg = ivImg;
        this.llColorSize = llColorSize;
        this.tvArtNo = tvArtNo;
        this.tvColorSize = tvColorSize;
        this.tvCount = tvCount;
        this.tvInvalid = tvInvalid;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static InvalidGoodsItemBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When root is null, attachToRoot is ignored and the
        // row is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InvalidGoodsItemBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate form ends here or in the parentless form below, always with the same
        // layout id.
        return ViewDataBinding.<InvalidGoodsItemBase>inflateInternal(inflater, R.layout.item_global_cart_invalid_product, root, attachToRoot, component);
    }

    @NonNull
    public static InvalidGoodsItemBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InvalidGoodsItemBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so adding the row to a list or container is up
        // to the caller.
        return ViewDataBinding.<InvalidGoodsItemBase>inflateInternal(inflater, R.layout.item_global_cart_invalid_product, null, false, component);
    }

    public static InvalidGoodsItemBase bind(@NonNull View view) {
        // Uses the default component, then casts the result of the layout-id bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvalidGoodsItemBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_global_cart_invalid_product.
        return (InvalidGoodsItemBase) bind(component, view, R.layout.item_global_cart_invalid_product);
    }
}
