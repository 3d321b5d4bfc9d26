/*
 * Wraps one activity layout and exposes its FrameLayout and TitleBar. The static factories either
 * inflate the layout or bind an existing root. The public ones supply DataBindingUtil's default
 * component and call deprecated overloads that accept a component.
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

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class TencentImSessionBinding extends ViewDataBinding {
    /**
     * The binding only holds a reference to this container, and anything it displays is added by
     * the caller, not by this class.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TitleBar titleBar;

    /**
     * After _localFieldCount the order is frameLayout then titleBar, and the types differ, so a
     * swap fails to compile.
     */
    protected TencentImSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static TencentImSessionBinding inflateView(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must place the returned root before it is
        // shown.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TencentImSessionBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent only supplies layout parameters. When it is true,
        // parent must be non-null for the view to be added.
        return inflateViewWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static TencentImSessionBinding bindView(@NonNull View view) {
        // The view must be the root of an already-inflated instance of this layout.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TencentImSessionBinding inflateViewWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<TencentImSessionBinding>inflateInternal(inflater, R.layout.activity_tencent_im_session, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TencentImSessionBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TencentImSessionBinding>inflateInternal(inflater, R.layout.activity_tencent_im_session, null, false, component);
    }

    @Deprecated
    public static TencentImSessionBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // bind returns the base type, and this cast is valid only because the layout id matches
        // the inflate factories.
        return (TencentImSessionBinding)bind(component, view, R.layout.activity_tencent_im_session);
    }
}
