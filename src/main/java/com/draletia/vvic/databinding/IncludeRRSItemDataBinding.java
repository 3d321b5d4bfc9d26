/*
 * Declares a data-bound item with three values, a Boolean flag and two strings, kept in @Bindable
 * fields that a subclass fills through the abstract setters. The getters return the stored fields
 * as they are, so each may be null until its setter has run. The static inflate and bind methods
 * all resolve to include_r_r_s_item_data through ViewDataBinding. The short forms pass the default
 * component from DataBindingUtil.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Binding for R.layout.include_r_r_s_item_data: a title, a subtitle and a checked flag that shows
 * the icon. All views are bound by expression, so there are no view fields.
 */
public abstract class IncludeRRSItemDataBinding extends ViewDataBinding {

    /**
     * A boxed Boolean, so null is a third state beside true and false, and reading it as a
     * primitive while it is null throws.
     */
    @Bindable
    protected Boolean mChecked;

    @Bindable
    protected String mTitle;

    @Bindable
    protected String mSubtitle;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
     * fields from it.
     */
    protected IncludeRRSItemDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Abstract, so storing the value into mChecked is left to the subclass. getChecked reads only
     * that field.
     */
    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @NonNull
    public static IncludeRRSItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When root is null, attachToRoot has no effect and
        // the view comes back detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeRRSItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeRRSItemDataBinding>inflateInternal(inflater, R.layout.include_r_r_s_item_data, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeRRSItemDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeRRSItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeRRSItemDataBinding>inflateInternal(inflater, R.layout.include_r_r_s_item_data, null, false, component);
    }

    public static IncludeRRSItemDataBinding bind(@NonNull View view) {
        // Uses the default component; the cast in the overload below yields this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeRRSItemDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of include_r_r_s_item_data.
        return (IncludeRRSItemDataBinding) bind(component, view, R.layout.include_r_r_s_item_data);
    }
}
