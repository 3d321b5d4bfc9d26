/*
 * Abstract binding that holds a layout's text view and a plain View, whose values concrete
 * subclasses pass to the constructor. Each inflate overload ends in inflateInternal with the same
 * layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent(), so
 * both paths build the same kind of binding.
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

import com.draletia.vvic.R;

/**
 * Binding for R.layout.item_s_o_d_f_order_tab: the tab text (tv_order_name) and its indicator
 * (view_divider).
 */
public abstract class OrderTabItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tabText;

    @NonNull
    public final View tabIndicator;

    /**
     * localFieldCount sizes the table of observed fields in ViewDataBinding; the two views are
     * just stored.
     */
    protected OrderTabItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tabText, View tabIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.tabText = tabText;
        this.tabIndicator = tabIndicator;
    }

    @NonNull
    public static OrderTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component, so inflation logic lives
        // in one place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new root is added to the given parent; the binding is
        // returned either way.
        return ViewDataBinding.<OrderTabItemBinding>inflateInternal(inflater, R.layout.item_s_o_d_f_order_tab, root, attachToRoot, component);
    }

    @NonNull
    public static OrderTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached, and the root gets no
        // layout params from a parent.
        return ViewDataBinding.<OrderTabItemBinding>inflateInternal(inflater, R.layout.item_s_o_d_f_order_tab, null, false, component);
    }

    public static OrderTabItemBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderTabItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_s_o_d_f_order_tab.
        return (OrderTabItemBinding) bind(component, view, R.layout.item_s_o_d_f_order_tab);
    }
}
