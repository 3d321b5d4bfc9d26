/*
 * Gives typed access to the four views of the activity_apply_for_after_sales_result layout: a
 * TitleBar and three TextViews. The static inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a tree that already exists; each overload ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout resource. When no
 * binding component is passed, the default one from DataBindingUtil is filled in. The view
 * references are final and are set once, in the constructor.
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

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivityApplyForAfterSalesResultBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView resultTitle;

    @NonNull
    public final TextView resultMessage;

    @NonNull
    public final TextView actionText;

    /**
     * The first three arguments go unchanged to ViewDataBinding, where _localFieldCount sizes its
     * table of observed local fields; the views are then stored in the order they are passed.
     */
    protected ActivityApplyForAfterSalesResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBar titleBar, TextView resultTitle, TextView resultMessage, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.resultTitle = resultTitle;
        this.resultMessage = resultMessage;
        this.actionText = actionText;
    }

    @NonNull
    public static ActivityApplyForAfterSalesResultBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent returns a DataBindingComponent rather than a
        // ViewGroup, so this call resolves to the two-argument Object overload below. The tree is
        // therefore created with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyForAfterSalesResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, a non-null root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_for_after_sales_result, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityApplyForAfterSalesResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyForAfterSalesResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_for_after_sales_result, null, false,
                component);
    }

    public static ActivityApplyForAfterSalesResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApplyForAfterSalesResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a tree inflated from
        // activity_apply_for_after_sales_result, since the lookup is keyed by that layout
        // resource.
        return ViewDataBinding.bind(component, view, R.layout.activity_apply_for_after_sales_result);
    }
}
