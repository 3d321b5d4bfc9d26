/*
 * Gives typed access to the activity_global_cart layout, whose one referenced view is a
 * FrameLayout. Callers get an instance from inflate or bind. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 * That twin hands the layout id to ViewDataBinding and casts the result to this type.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ActivityGlobalCartBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    protected ActivityGlobalCartBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout) {
        super(obj, view, localFieldCount);
        // The frame is set once here and the field is final, so a caller may keep the reference
        // for the binding's whole life.
        this.frameLayout = frameLayout;
    }

    public static ActivityGlobalCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGlobalCartBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityGlobalCartBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_global_cart, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ActivityGlobalCartBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityGlobalCartBinding) ViewDataBinding.bind(obj, view, R.layout.activity_global_cart);
    }

    @Deprecated
    @NonNull
    public static ActivityGlobalCartBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent, LayoutInflater resolves no layout params for the root, so
        // layout_width and layout_height on the root element have no effect until the view is
        // added to a container.
        return (ActivityGlobalCartBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_global_cart, null, false, obj);
    }

    @NonNull
    public static ActivityGlobalCartBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalCartBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
