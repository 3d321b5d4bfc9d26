/*
 * Holds final references to the six views of a small card layout showing a level image, a title, a
 * description, a value and a divider. Instances are made by inflating
 * R.layout.view_shop_credit_level_layout or by binding a view already inflated from it, each
 * routed through ViewDataBinding.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * The layout id carries a _layout suffix that the class name lacks, so search resources by
 * view_shop_credit_level_layout.
 */
public abstract class ViewShopCreditLevelBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final TextView levelTitle;

    @NonNull
    public final TextView levelDesc;

    @NonNull
    public final TextView levelValue;

    @NonNull
    public final View divider;

    /**
     * Passes the base arguments to ViewDataBinding and stores the six views in final fields in the
     * same order they are declared.
     */
    protected ViewShopCreditLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardRoot, ImageView levelImage, TextView levelTitle, TextView levelDesc, TextView levelValue, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.levelImage = levelImage;
        this.levelTitle = levelTitle;
        this.levelDesc = levelDesc;
        this.levelValue = levelValue;
        this.divider = divider;
    }

    /**
     * Fills in the default component; with a non-null root and attachToRoot false, the root only
     * supplies layout parameters.
     */
    @NonNull
    public static ViewShopCreditLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewShopCreditLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewShopCreditLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_shop_credit_level_layout, root, attachToRoot, component));
    }

    @NonNull
    public static ViewShopCreditLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and without attaching, so the card has no container layout
     * parameters until added to a parent.
     */
    @NonNull
    @Deprecated
    public static ViewShopCreditLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewShopCreditLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_shop_credit_level_layout, null, false, component));
    }

    public static ViewShopCreditLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with the fixed layout id and casts the returned binding.
     */
    @Deprecated
    public static ViewShopCreditLevelBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ViewShopCreditLevelBinding) ViewDataBinding.bind(component, view, R.layout.view_shop_credit_level_layout));
    }
}
