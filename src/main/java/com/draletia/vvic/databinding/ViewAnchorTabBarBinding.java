/*
 * Wraps the view_anchor_tab_bar layout, which has no binding variables and exposes a single
 * TextView. Instances come from the static inflate methods for a new tree or from bind for a tree
 * that already exists.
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

public abstract class ViewAnchorTabBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * Stores the one located TextView once in a final field. _root and _localFieldCount pass
     * straight to ViewDataBinding.
     */
    protected ViewAnchorTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }


    /**
     * Uses the default component, which may be null, and no parent, so the caller has to add the
     * returned root to a container.
     */
    @NonNull
    public static ViewAnchorTabBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAnchorTabBarBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object _bindingComponent) {
        return (ViewAnchorTabBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_anchor_tab_bar, null, false, _bindingComponent);
    }

    /**
     * When automatic is true, the root is added to viewGroup at once. When it is false, viewGroup
     * only supplies layout parameters.
     */
    @NonNull
    public static ViewAnchorTabBarBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic) {
        return inflate(layoutInflater, viewGroup, automatic, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAnchorTabBarBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic, @Nullable Object _bindingComponent) {
        return (ViewAnchorTabBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_anchor_tab_bar, viewGroup, automatic, _bindingComponent);
    }

    /**
     * The view must be the root of view_anchor_tab_bar, since the binding is chosen by that layout
     * id.
     */
    public static ViewAnchorTabBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAnchorTabBarBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (ViewAnchorTabBarBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.view_anchor_tab_bar);
    }
}
