/*
 * Declares the typed view fields of item_my_comment_layout's binding and the static entry points
 * that create it. The inflate overloads without a component fill in DataBindingUtil's default
 * component and end in inflateInternal with the layout id. The bind overloads turn an already
 * inflated root into a binding. A subclass constructor passes in the ten views, including the
 * binding of the included info layout. They are stored once in final fields.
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
import com.draletia.vvic.ui.view.StarBarView;

/**
 * Binding for R.layout.item_my_comment_layout. info is the binding of the included
 * comment_order_info_layout.
 */
public abstract class CommentOrderItemBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout llEvaluate;

    @NonNull
    public final LinearLayout llPromotionTips;

    @NonNull
    public final TextView menuComment;

    @NonNull
    public final CommentOrderInfoBinding info;

    @NonNull
    public final StarBarView starBar;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvPromotionTips;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTotal;

    /**
     * localFieldCount is the number of observable fields the subclass will track; it goes straight
     * to ViewDataBinding.
     */
    protected CommentOrderItemBase(Object bindingComponent, View root, int localFieldCount, LinearLayout llEvaluate, LinearLayout llPromotionTips, TextView menuComment, CommentOrderInfoBinding info, StarBarView starBar, TextView tvGoodsCount, TextView tvOrderNumber, TextView tvPromotionTips, TextView tvState, TextView tvTotal) {
        super(bindingComponent, root, localFieldCount);
        this.llEvaluate = llEvaluate;
        this.llPromotionTips = llPromotionTips;
        this.menuComment = menuComment;
        this.info = info;
        this.starBar = starBar;
        this.tvGoodsCount = tvGoodsCount;
        this.tvOrderNumber = tvOrderNumber;
        this.tvPromotionTips = tvPromotionTips;
        this.tvState = tvState;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static CommentOrderItemBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentOrderItemBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root and, when attachToRoot is true, adds it there. The result
        // comes back typed as this class.
        return ViewDataBinding.<CommentOrderItemBase>inflateInternal(inflater, R.layout.item_my_comment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CommentOrderItemBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentOrderItemBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is created without a parent's layout params and is
        // not attached anywhere.
        return ViewDataBinding.<CommentOrderItemBase>inflateInternal(inflater, R.layout.item_my_comment_layout, null, false, component);
    }

    /**
     * Uses the default component, as the one-argument inflate does.
     */
    public static CommentOrderItemBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentOrderItemBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_my_comment_layout.
        return (CommentOrderItemBase) bind(component, view, R.layout.item_my_comment_layout);
    }
}
