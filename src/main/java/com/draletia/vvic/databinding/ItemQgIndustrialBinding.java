/*
 * Declares the abstract binding for the item_qg_industrial layout, exposing its CardView root and
 * title text view as public fields set once by the protected constructor. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the component-taking
 * ones. Those inflate or bind through ViewDataBinding with the layout id.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ItemQgIndustrialBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it goes
     * straight to ViewDataBinding.
     */
    protected ItemQgIndustrialBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardRoot, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemQgIndustrialBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQgIndustrialBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemQgIndustrialBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_qg_industrial, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemQgIndustrialBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives the root view no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_qg_industrial, null, false, component);
    }

    public static ItemQgIndustrialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQgIndustrialBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // The view is bound as item_qg_industrial and cast to this type, so it must come from that
        // layout.
        return (ItemQgIndustrialBinding) ViewDataBinding.bind(component, view, R.layout.item_qg_industrial);
    }
}
