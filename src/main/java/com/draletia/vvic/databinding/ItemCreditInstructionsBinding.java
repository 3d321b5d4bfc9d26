/*
 * Typed view holder for item_credit_instructions_, a layout whose only referenced view is
 * descriptionText. Static factories inflate the layout with or without a parent, or bind a view
 * that is already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component to deprecated overloads, which call ViewDataBinding with the layout id and cast the
 * result. There are no bindable variables, so callers set the text directly.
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

public abstract class ItemCreditInstructionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;

    /**
     * Protected because the data binding runtime builds the concrete subclass and passes in the
     * text view it found in the layout.
     */
    protected ItemCreditInstructionsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
    }

    /**
     * Inflates with no parent, so the view is created detached.
     */
    @NonNull
    public static ItemCreditInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCreditInstructionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemCreditInstructionsBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_credit_instructions_, null, false, component);
    }

    /**
     * attachToParent true adds the root to parent; false only uses parent for layout parameters.
     */
    @NonNull
    public static ItemCreditInstructionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCreditInstructionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (ItemCreditInstructionsBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_credit_instructions_, parent, attachToParent, component);
    }

    /**
     * Binds an existing view inflated from item_credit_instructions_, using the default component.
     */
    public static ItemCreditInstructionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCreditInstructionsBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemCreditInstructionsBinding) ViewDataBinding.bind(component, view, R.layout.item_credit_instructions_);
    }
}
