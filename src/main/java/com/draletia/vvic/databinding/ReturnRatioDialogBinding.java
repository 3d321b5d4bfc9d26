/*
 * Holds the views of the dialog_c_m_set_return_ratio layout, a linear root and four text views, in
 * final fields filled by the protected constructor. The static bind and inflate methods ask
 * ViewDataBinding for a binding of that layout and cast it to this type. Each overload that omits
 * a component supplies DataBindingUtil's default component and forwards, so binding and inflating
 * each end in a single call.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ReturnRatioDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearRoot;
    @NonNull
    public final TextView textMax;
    @NonNull
    public final TextView textMin;
    @NonNull
    public final TextView textRatio;
    @NonNull
    public final TextView textUnit;

    /**
     * The text views are taken in the order ratio, min, max, unit, which differs from the field
     * order. A positional mix-up compiles without error.
     */
    protected ReturnRatioDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearRoot,
            TextView textRatio, TextView textMin, TextView textMax, TextView textUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearRoot = linearRoot;
        this.textRatio = textRatio;
        this.textMin = textMin;
        this.textMax = textMax;
        this.textUnit = textUnit;
    }

    public static ReturnRatioDialogBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_c_m_set_return_ratio.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReturnRatioDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id naming this layout.
        return (ReturnRatioDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_c_m_set_return_ratio);
    }

    @NonNull
    public static ReturnRatioDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReturnRatioDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReturnRatioDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has an effect only with a non-null container.
        return (ReturnRatioDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_c_m_set_return_ratio,
                container,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ReturnRatioDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached root with no layout params from a parent.
        return (ReturnRatioDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_c_m_set_return_ratio,
                null, false, component);
    }
}
