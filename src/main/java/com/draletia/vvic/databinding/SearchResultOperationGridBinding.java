/*
 * Declares the binding type for the search result operation grid layout, which holds three
 * operation text views. The static factories either bind an existing view or inflate the layout.
 * Every path ends in ViewDataBinding.bind or inflateInternal with the same layout id, so the data
 * binding library picks the concrete generated class and the result is cast to this type.
 * Overloads without a component pass DataBindingUtil's default component.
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

/**
 * 搜索结果操作宫格
 */
public abstract class SearchResultOperationGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvOperationOne;
    @NonNull
    public final TextView tvOperationTwo;
    @NonNull
    public final TextView tvOperationThree;

    /**
     * The views are stored once in final fields and never reassigned, so callers can keep the
     * references for the binding's lifetime.
     */
    protected SearchResultOperationGridBinding(Object object, View view, int fieldId, TextView textView, TextView textView2, TextView textView3) {
        super(object, view, fieldId);
        this.tvOperationOne = textView;
        this.tvOperationTwo = textView2;
        this.tvOperationThree = textView3;
    }

    public static SearchResultOperationGridBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultOperationGridBinding bindViewWithComponent(@NonNull View view, @Nullable Object object) {
        // The view must be the root of item_search_result_operation_grid; the cast relies on the
        // library returning the binding built for that layout.
        return (SearchResultOperationGridBinding) ViewDataBinding.bind(object, view, R.layout.item_search_result_operation_grid);
    }

    @NonNull
    public static SearchResultOperationGridBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchResultOperationGridBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean boolValue) {
        // When boolValue is true the inflated root is attached to viewGroup.
        return inflateLayoutInGroupWith(inflater, viewGroup, boolValue, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultOperationGridBinding inflateLayoutInGroupWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean boolValue, @Nullable Object object) {
        return (SearchResultOperationGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_operation_grid, viewGroup, boolValue, object);
    }

    @Deprecated
    @NonNull
    public static SearchResultOperationGridBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object object) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (SearchResultOperationGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_operation_grid, null, false, object);
    }
}
