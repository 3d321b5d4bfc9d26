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
 * Binding for R.layout.head_stall_search_result_layout, exposing two LinearLayouts.
 */
public abstract class HeadStallSearchResultLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * firstLayout and secondLayout share a type, so only argument order decides which field gets
     * which view. A swap compiles without error.
     */
    protected HeadStallSearchResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout firstLayout, LinearLayout secondLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }


    /**
     * Inflates detached and without a parent. The caller adds the root to a container later.
     */
    @NonNull
    public static HeadStallSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, root must be non-null for anything to be attached.
     */
    @NonNull
    public static HeadStallSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeadStallSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HeadStallSearchResultLayoutBinding) inflateInternal(inflater, R.layout.head_stall_search_result_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HeadStallSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return (HeadStallSearchResultLayoutBinding) inflateInternal(inflater, R.layout.head_stall_search_result_layout,
                null, false, component);
    }


    /**
     * The view must be the root of head_stall_search_result_layout.
     */
    public static HeadStallSearchResultLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadStallSearchResultLayoutBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        return (HeadStallSearchResultLayoutBinding) bind(component, view,
                R.layout.head_stall_search_result_layout);
    }

}
