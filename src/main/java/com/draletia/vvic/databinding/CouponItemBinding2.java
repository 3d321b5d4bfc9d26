/*
 * Gives typed access to the check box, the card container and the six text views of the
 * item_s_o_d_f_coupon layout. An instance is made either by inflating that layout or by binding to
 * a view tree that already exists. All factory methods end in ViewDataBinding calls with the same
 * layout id, and the runtime returns the generated subclass, which hands the views to the
 * protected constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public abstract class CouponItemBinding2 extends ViewDataBinding {

    /**
     * Fields are final and assigned only in the constructor, so a binding always points at the
     * views it was built with.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CardConstraintLayout container;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * Subclasses must pass the views in exactly this order. Swapping two TextView arguments would
     * still compile but would swap which field each view lands in.
     */
    protected CouponItemBinding2(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, CardConstraintLayout container, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    public static CouponItemBinding2 bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponItemBinding2 bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes root came from item_s_o_d_f_coupon. A view from a different binding
        // layout would fail this cast.
        return (CouponItemBinding2) bind(bindingComponent, root, R.layout.item_s_o_d_f_coupon);
    }

    @NonNull
    public static CouponItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CouponItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CouponItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_s_o_d_f_coupon, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CouponItemBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_s_o_d_f_coupon, null, false, bindingComponent);
    }
}
