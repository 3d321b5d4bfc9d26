/*
 * Holds the single TextView of the dialog_c_m_return_indicator_description layout, with no
 * bindable variables. Static inflate overloads build the view tree, and bind wraps an existing
 * one. All of them go through ViewDataBinding with that layout id and, unless a component is
 * given, DataBindingUtil's default component.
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

public abstract class DialogCMReturnIndicatorDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * The TextView argument becomes the only view field. The int i is passed on as
     * ViewDataBinding's local field count.
     */
    protected DialogCMReturnIndicatorDescriptionBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }

    @NonNull
    public static DialogCMReturnIndicatorDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Routes to the deprecated overload with DataBindingUtil's default component, which is
        // null unless one was set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCMReturnIndicatorDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach, so the caller must add the root to a dialog or container
        // itself.
        return (DialogCMReturnIndicatorDescriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_c_m_return_indicator_description, null, false, obj);
    }

    @NonNull
    public static DialogCMReturnIndicatorDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCMReturnIndicatorDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true the root joins viewGroup at once; with z false it stays detached.
        return (DialogCMReturnIndicatorDescriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_c_m_return_indicator_description, viewGroup, z, obj);
    }

    public static DialogCMReturnIndicatorDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCMReturnIndicatorDescriptionBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of this layout for the cast to this type to hold.
        return (DialogCMReturnIndicatorDescriptionBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_c_m_return_indicator_description);
    }
}
