/*
 * Holds references to two LinearLayouts and four TextViews from head_return_goods_detail_layout,
 * and provides the static means to inflate that layout or bind to a view made from it. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to a deprecated
 * overload that accepts one. That overload alone names the layout id, calling inflateInternal or
 * bind and casting the ViewDataBinding result to this abstract type. The constructor sets every
 * view field once.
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

public abstract class HeadReturnGoodsDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;


    /**
     * Fields are filled by argument position, and the two LinearLayouts and four TextViews each
     * share a type. Reordering these parameters without changing the subclass's call would
     * silently swap linearLayout1 with linearLayout2, or mix up textView1 through textView4.
     */
    protected HeadReturnGoodsDetailBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout linearLayout1, LinearLayout linearLayout2, TextView textView1
        , TextView textView2, TextView textView3, TextView textView4
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @NonNull
    public static HeadReturnGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateNoAutoBind(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to an existing view from head_return_goods_detail_layout instead of inflating one,
     * and the cast assumes the view really came from that layout.
     */
    public static HeadReturnGoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadReturnGoodsDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (HeadReturnGoodsDetailBinding) bind(component, view, R.layout.head_return_goods_detail_layout);
    }
    @NonNull
    public static HeadReturnGoodsDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeadReturnGoodsDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (HeadReturnGoodsDetailBinding) inflateInternal(inflater, R.layout.head_return_goods_detail_layout,
            parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static HeadReturnGoodsDetailBinding inflateNoAutoBind(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HeadReturnGoodsDetailBinding) inflateInternal(inflater, R.layout.head_return_goods_detail_layout,
            null, false, component);
    }
}
