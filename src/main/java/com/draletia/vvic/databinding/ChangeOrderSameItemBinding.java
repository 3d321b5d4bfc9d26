/*
 * Holds typed references to the views of the layout_change_order_same_item layout and offers
 * static factories that either inflate that layout or attach to a copy that is already inflated.
 * Every factory ends in a ViewDataBinding call that carries the same layout id. The data binding
 * runtime then builds the concrete subclass, which passes the views to the protected constructor.
 * Callers read the public fields after creation, and the class keeps no other state.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ChangeOrderSameItemBinding extends ViewDataBinding {

    /**
     * Twelve view fields follow. Each is final and set once by the constructor, so it points at
     * the same view for the life of the binding.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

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

    @NonNull
    public final TextView textView7;

    /**
     * Parameter order is the contract with subclasses. Each view argument is stored in the field
     * of the same name, and localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ChangeOrderSameItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textView1, ImageView imageView1, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(bindingComponent, root, localFieldCount);
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    /**
     * Uses the app-wide default component. Root is expected to be the top view of an inflated
     * layout_change_order_same_item.
     */
    public static ChangeOrderSameItemBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangeOrderSameItemBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        return (ChangeOrderSameItemBinding) bind(bindingComponent, root, R.layout.layout_change_order_same_item);
    }

    /**
     * Inflates without a parent, so the result is detached and has no parent layout params.
     */
    @NonNull
    public static ChangeOrderSameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing attachToRoot true with a non-null root adds the new view to root right away.
     */
    @NonNull
    public static ChangeOrderSameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeOrderSameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChangeOrderSameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_change_order_same_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ChangeOrderSameItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_change_order_same_item, null, false, bindingComponent);
    }
}
