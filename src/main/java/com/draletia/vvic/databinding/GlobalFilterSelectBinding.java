/*
 * Wraps the single text view of the item_standard_global_filter_select layout. It provides static
 * ways to inflate that layout or to bind to an inflated copy of it. Each route reaches
 * ViewDataBinding with the same layout id, so the runtime-generated subclass is what gets
 * returned.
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

public abstract class GlobalFilterSelectBinding extends ViewDataBinding {

    /**
     * The only view reference; it is final and set once in the constructor.
     */
    @NonNull
    public final TextView textView;

    protected GlobalFilterSelectBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    /**
     * Uses the default component. Root is expected to be the top view of this layout.
     */
    public static GlobalFilterSelectBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GlobalFilterSelectBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        return (GlobalFilterSelectBinding) bind(bindingComponent, root, R.layout.item_standard_global_filter_select);
    }

    @NonNull
    public static GlobalFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GlobalFilterSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false yields a detached view, the same as the one-argument
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GlobalFilterSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // No cast is written here because the return type of inflateInternal is inferred from this
        // method's declared result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_standard_global_filter_select, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GlobalFilterSelectBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_standard_global_filter_select, null, false, bindingComponent);
    }
}
