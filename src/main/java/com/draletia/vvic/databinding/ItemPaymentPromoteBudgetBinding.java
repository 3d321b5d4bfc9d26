/*
 * Typed view holder for item_payment_promote_budget_layout, a row with a budget icon, an arrow
 * icon, a title and a value text. Static factories inflate the layout with or without a parent, or
 * bind a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts the result.
 * No bindable variables are declared, so callers fill the texts and icons directly through the
 * fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ItemPaymentPromoteBudgetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView budgetIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * Protected because the data binding runtime builds the concrete subclass and passes in the
     * four views it found, in field order.
     */
    protected ItemPaymentPromoteBudgetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView budgetIcon, ImageView arrowIcon, TextView titleText,
        TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.budgetIcon = budgetIcon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Inflates without a parent, so the view is created detached.
     */
    @NonNull
    public static ItemPaymentPromoteBudgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPaymentPromoteBudgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemPaymentPromoteBudgetBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_payment_promote_budget_layout, null, false, component);
    }

    /**
     * attachToParent true adds the root to parent; false only borrows the parent's layout
     * parameters.
     */
    @NonNull
    public static ItemPaymentPromoteBudgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPaymentPromoteBudgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (ItemPaymentPromoteBudgetBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_payment_promote_budget_layout, parent, attachToParent, component);
    }

    /**
     * Binds a view already inflated from item_payment_promote_budget_layout, using the default
     * component.
     */
    public static ItemPaymentPromoteBudgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPaymentPromoteBudgetBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemPaymentPromoteBudgetBinding) ViewDataBinding.bind(component, view, R.layout.item_payment_promote_budget_layout);
    }
}
