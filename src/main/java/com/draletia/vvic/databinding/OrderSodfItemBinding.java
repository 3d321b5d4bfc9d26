/*
 * Declares the binding type for the item_s_o_d_f_order layout and exposes its three TextViews as
 * final fields, set once by the constructor that a concrete subclass calls. The static inflate
 * overloads all end in inflateInternal with that layout id, and the bind overloads wrap a view
 * that is already inflated. The shorter overloads supply DataBindingUtil's default component, and
 * every result is cast to this abstract type.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;

public abstract class OrderSodfItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected OrderSodfItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static OrderSodfItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderSodfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view takes no layout params from a
        // parent and is not added to any view group.
        return (OrderSodfItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_s_o_d_f_order, null, false, component);
    }

    @NonNull
    public static OrderSodfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static OrderSodfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OrderSodfItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_s_o_d_f_order, root, attachToRoot, component);

    }

    public static OrderSodfItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderSodfItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given existing view as this layout instead of inflating a new one.
        return (OrderSodfItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_s_o_d_f_order);
    }
}
