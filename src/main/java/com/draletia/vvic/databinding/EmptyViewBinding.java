/*
 * Typed view holder for head_stall_search_result_layout: every inflate or bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and the subclass built there
 * hands the two LinearLayouts to the constructor. The one- and three-argument inflate and the
 * one-argument bind fill in DataBindingUtil's default component and pass on to the deprecated
 * overloads that take a component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;

/**
 * Binding for R.layout.head_stall_search_result_layout, exposing two LinearLayouts: ll_empty and the root.
 */
public abstract class EmptyViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * contentLayout and footerLayout share a type, so only argument order decides which field gets
     * which view. A swap compiles without error.
     */
    protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout contentLayout, LinearLayout footerLayout) {
        // The base class keeps the root and the count of observable local fields that the subclass
        // reports.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }


    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached, so its layout params are not resolved
        // against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding class picked from this layout id by inflateInternal
        // extends this one.
        return (EmptyViewBinding) inflateInternal(inflater, R.layout.head_stall_search_result_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return (EmptyViewBinding) inflateInternal(inflater, R.layout.head_stall_search_result_layout,
                null, false, component);
    }


    public static EmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyViewBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        // Binds a view that was already inflated, looking up the binding class by this layout id
        // instead of inflating.
        return (EmptyViewBinding) bind(component, view,
                R.layout.head_stall_search_result_layout);
    }

}
