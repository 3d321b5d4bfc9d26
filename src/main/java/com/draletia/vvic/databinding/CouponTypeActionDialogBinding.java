/*
 * Exposes a RecyclerView and three TextViews from dialog_coupon_type_action_layout as final
 * fields, with static factories that inflate the layout or bind to an existing view. Each short
 * factory fills in DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload
 * that takes an explicit component. Those overloads alone refer to the layout id: they call
 * inflateInternal or bind and cast the returned ViewDataBinding to this abstract type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class CouponTypeActionDialogBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;


    /**
     * The three TextView parameters share a type, so only their position decides which one lands
     * in firstText, secondText or thirdText; reordering them here without changing the subclass's
     * call would swap the references silently.
     */
    protected CouponTypeActionDialogBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static CouponTypeActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateNoAutoBind(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view that was already inflated from dialog_coupon_type_action_layout rather
     * than creating a new one; it uses the default component, as the inflate variants do.
     */
    public static CouponTypeActionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponTypeActionDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CouponTypeActionDialogBinding) bind(component, view, R.layout.dialog_coupon_type_action_layout);
    }
    @NonNull
    public static CouponTypeActionDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CouponTypeActionDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CouponTypeActionDialogBinding) inflateInternal(inflater, R.layout.dialog_coupon_type_action_layout,
            parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static CouponTypeActionDialogBinding inflateNoAutoBind(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CouponTypeActionDialogBinding) inflateInternal(inflater, R.layout.dialog_coupon_type_action_layout,
            null, false, component);
    }

}
