/*
 * Holds two text view references from the stall_info_failure_fragment layout. Instances come from
 * the static inflate factories, which inflate that layout with or without a parent, or from bind,
 * which wraps a view already inflated from it. Overloads without a component forward
 * DataBindingUtil's default. The concrete subclass finds the two views and passes them to the
 * protected constructor.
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

public abstract class StallInfoFailureFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the views supplied by the subclass after the super call has registered the root view.
     */
    protected StallInfoFailureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static StallInfoFailureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StallInfoFailureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // When root is given with attachToRoot false, the result carries root's layout parameters
        // but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StallInfoFailureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StallInfoFailureFragmentBinding>inflateInternal(inflater, R.layout.stall_info_failure_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StallInfoFailureFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<StallInfoFailureFragmentBinding>inflateInternal(inflater, R.layout.stall_info_failure_fragment, null, false, component);
    }

    public static StallInfoFailureFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StallInfoFailureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Relies on the layout id to pick this binding class for the view.
        return (StallInfoFailureFragmentBinding) ViewDataBinding.bind(component, view, R.layout.stall_info_failure_fragment);
    }
}
