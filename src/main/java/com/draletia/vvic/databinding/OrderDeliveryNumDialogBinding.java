/*
 * Gives typed access to three TextViews in dialog_order_delivery_num_layout, with static factories
 * that inflate the layout or bind to a view already created from it. The plain overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that take the
 * component explicitly. Those forward the layout id to inflateInternal or bind and cast the result
 * to this abstract type.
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

public abstract class OrderDeliveryNumDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * All three views are TextViews, so only argument order routes each to firstText, secondText
     * or thirdText; the subclass's call and this signature must stay in the same order.
     */
    protected OrderDeliveryNumDialogBinding(Object bindingComponent, View root, int localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static OrderDeliveryNumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, because no parent is passed and attachToParent is false; the
        // caller adds it, for example to a dialog.
        return inflateNoAutoBind(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDeliveryNumDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDeliveryNumDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (OrderDeliveryNumDialogBinding) bind(component, view, R.layout.dialog_order_delivery_num_layout);
    }
    /**
     * attachToParent true adds the new root to parent; false uses parent only for layout
     * parameters and leaves the root unattached.
     */
    @NonNull
    public static OrderDeliveryNumDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderDeliveryNumDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (OrderDeliveryNumDialogBinding) inflateInternal(inflater, R.layout.dialog_order_delivery_num_layout,
            parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static OrderDeliveryNumDialogBinding inflateNoAutoBind(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OrderDeliveryNumDialogBinding) inflateInternal(inflater, R.layout.dialog_order_delivery_num_layout,
            null, false, component);
    }
}
