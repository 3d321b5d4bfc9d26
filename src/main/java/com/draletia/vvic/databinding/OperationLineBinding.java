/*
 * Declares the binding type for the item_search_result_operation_line layout and exposes its three
 * TextViews as final fields. Every static bind overload ends in ViewDataBinding's bind helper, and
 * every inflate overload ends in inflateInternal, both with that layout id. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * the views through the protected constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class OperationLineBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    /**
     * The fields are marked NonNull and are stored exactly as given, so the caller must pass the
     * three views in first, second, third order.
     */
    protected OperationLineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFirst, TextView tvSecond, TextView tvThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    public static OperationLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OperationLineBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes the view was inflated from item_search_result_operation_line.
        return (OperationLineBinding) bind(_bindingComponent, view, R.layout.item_search_result_operation_line);
    }

    @NonNull
    public static OperationLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OperationLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OperationLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
        return (OperationLineBinding) inflateInternal(inflater, R.layout.item_search_result_operation_line, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static OperationLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Works like the four-argument form with no parent and attachToParent false, so the
        // inflated root comes back unattached.
        return (OperationLineBinding) inflateInternal(inflater, R.layout.item_search_result_operation_line, null, false, _bindingComponent);
    }
}
