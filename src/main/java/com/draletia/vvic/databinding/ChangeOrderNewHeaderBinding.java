/*
 * Gives typed access to the views of the layout_change_order_new_header layout. The layout has no
 * binding variables, so the class only holds view references. The static inflate methods build a
 * new view tree and bind wraps an existing one; either way ViewDataBinding creates the concrete
 * subclass, which passes the located views to the protected constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ChangeOrderNewHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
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
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;

    /**
     * Assigns each view once to a final field in argument order. firstLayout and secondLayout take
     * the two RelativeLayout arguments in that order, and textView1 through textView8 take the
     * eight TextViews as passed, so swapping same-typed arguments would silently swap fields.
     */
    protected ChangeOrderNewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, RelativeLayout firstLayout, RelativeLayout secondLayout, TextView textView1,
        TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
        TextView textView7, TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }


    /**
     * Uses the default component, which may be null, and a null parent. The returned root is
     * therefore unattached, and its outer layout attributes are not resolved against any
     * container.
     */
    @NonNull
    public static ChangeOrderNewHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeOrderNewHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object _bindingComponent) {
        return (ChangeOrderNewHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_change_order_new_header, null, false, _bindingComponent);
    }

    /**
     * When automatic is true, the root is added to viewGroup during inflation. When it is false,
     * viewGroup is used only for layout parameters.
     */
    @NonNull
    public static ChangeOrderNewHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic) {
        return inflate(layoutInflater, viewGroup, automatic, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeOrderNewHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic, @Nullable Object _bindingComponent) {
        return (ChangeOrderNewHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_change_order_new_header, viewGroup, automatic, _bindingComponent);
    }

    /**
     * The view must come from layout_change_order_new_header, since the binding is looked up by
     * that layout id.
     */
    public static ChangeOrderNewHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangeOrderNewHeaderBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (ChangeOrderNewHeaderBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_change_order_new_header);
    }
}
