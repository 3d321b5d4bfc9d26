/*
 * Typed view holder for shop_cart_invalid_layout, with a RecyclerView and two text views.
 * Instances come from static factories: inflate builds the view tree from the layout, and bind
 * attaches to an existing one. Overloads without a component use DataBindingUtil's default. The
 * subclass passes the views it found to the protected constructor, which stores them in final
 * fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ShopCartInvalidLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView emptyText;

    /**
     * The views arrive already resolved by the subclass. The base constructor is called before
     * they are stored.
     */
    protected ShopCartInvalidLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView listView, TextView titleText, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    @NonNull
    public static ShopCartInvalidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCartInvalidLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflater adds the new root to root. A null root leaves
        // it unattached either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopCartInvalidLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShopCartInvalidLayoutBinding>inflateInternal(inflater, R.layout.shop_cart_invalid_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShopCartInvalidLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.<ShopCartInvalidLayoutBinding>inflateInternal(inflater, R.layout.shop_cart_invalid_layout, null, false, component);
    }

    public static ShopCartInvalidLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopCartInvalidLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from shop_cart_invalid_layout, because the layout id
        // selects which binding is produced.
        return (ShopCartInvalidLayoutBinding) ViewDataBinding.bind(component, view, R.layout.shop_cart_invalid_layout);
    }
}
