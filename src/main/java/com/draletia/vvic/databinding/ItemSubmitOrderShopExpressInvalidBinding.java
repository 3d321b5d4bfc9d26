/*
 * Gives typed access to the item_submit_order_shop_express_invalid layout, exposing a
 * MeasureRecyclerView and two TextViews. The static overloads either inflate that layout or bind
 * an existing root. The forms without a component fill in DataBindingUtil.getDefaultComponent()
 * before reaching the deprecated versions, which cast what ViewDataBinding returns.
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

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public abstract class ItemSubmitOrderShopExpressInvalidBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final MeasureRecyclerView recyclerView;
    @NonNull
    public final TextView tipText;

    /**
     * Arguments arrive in the order list, tip text, action text, not in the alphabetical order of
     * the field declarations. The two TextViews share a type, so swapping them at a call site
     * would compile and wire each field to the other view.
     */
    protected ItemSubmitOrderShopExpressInvalidBinding(Object obj, View view, int localFieldCount, MeasureRecyclerView measureRecyclerView, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.recyclerView = measureRecyclerView;
        this.tipText = textView;
        this.actionText = textView2;
    }

    public static ItemSubmitOrderShopExpressInvalidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSubmitOrderShopExpressInvalidBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemSubmitOrderShopExpressInvalidBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_submit_order_shop_express_invalid, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ItemSubmitOrderShopExpressInvalidBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemSubmitOrderShopExpressInvalidBinding) ViewDataBinding.bind(obj, view, R.layout.item_submit_order_shop_express_invalid);
    }

    @Deprecated
    @NonNull
    public static ItemSubmitOrderShopExpressInvalidBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemSubmitOrderShopExpressInvalidBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_submit_order_shop_express_invalid, null, false, obj);
    }

    @NonNull
    public static ItemSubmitOrderShopExpressInvalidBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubmitOrderShopExpressInvalidBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, the returned binding's root already has viewGroup as its
        // parent. Adding it to a container again makes the platform throw IllegalStateException.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
