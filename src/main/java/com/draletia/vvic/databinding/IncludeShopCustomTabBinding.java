/*
 * Gives typed access to the include_shop_custom_tab layout, though it exposes no view fields and
 * no variables, only the root that ViewDataBinding keeps. It is obtained in two ways: inflate
 * builds a fresh view tree, and bind wraps a view that already exists. The overloads without a
 * component fetch DataBindingUtil's default component and hand it to the overloads that take one.
 * Those overloads then reach inflateInternal or bind.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class IncludeShopCustomTabBinding extends ViewDataBinding {
    /**
     * The local field count is forwarded unchanged; with no bindable variables here, the subclass
     * decides what it is.
     */
    protected IncludeShopCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IncludeShopCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeShopCustomTabBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // A null root with attachToRoot false means the returned tree is detached and the caller
        // must add it to a parent.
        return (IncludeShopCustomTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_shop_custom_tab, null, false, component);
    }

    @NonNull
    public static IncludeShopCustomTabBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the layout's root take that parent's layout params even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeShopCustomTabBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return (IncludeShopCustomTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_shop_custom_tab, root, attachToRoot, component);
    }

    public static IncludeShopCustomTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeShopCustomTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when the view was inflated from include_shop_custom_tab.
        return (IncludeShopCustomTabBinding)bind(component, view, R.layout.include_shop_custom_tab);
    }
}
