/*
 * Binds the dialog_stock_cancelled_layout layout and exposes three TextViews through final fields
 * set once in the constructor. The bindView overloads wrap an existing view, and the inflateView
 * overloads create a new hierarchy. Overloads that omit the binding component pass
 * DataBindingUtil.getDefaultComponent() down to the versions that accept one. Those versions then
 * call bind or inflateInternal with the same layout id.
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

public abstract class DialogStockCancelledLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * The three TextView arguments map by position to firstText, secondText and thirdText.
     */
    protected DialogStockCancelledLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView firstText, TextView secondText, TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * The view handed in should belong to dialog_stock_cancelled_layout, because the result of
     * bind is cast to this type.
     */
    public static DialogStockCancelledLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStockCancelledLayoutBinding bindView(@NonNull View view,
                                                             @Nullable Object bindingComponent) {
        return (DialogStockCancelledLayoutBinding) bind(bindingComponent, view, R.layout.dialog_stock_cancelled_layout);
    }

    /**
     * Ends in inflateInternal with a null parent and attachToParent false, so the caller must
     * attach the returned root.
     */
    @NonNull
    public static DialogStockCancelledLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToViewGroup is true the root is added to viewGroup during inflation; otherwise it
     * comes back unattached.
     */
    @NonNull
    public static DialogStockCancelledLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflateView(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStockCancelledLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DialogStockCancelledLayoutBinding) inflateInternal(layoutInflater, R.layout.dialog_stock_cancelled_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogStockCancelledLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                                @Nullable Object bindingComponent) {
        return (DialogStockCancelledLayoutBinding) inflateInternal(layoutInflater, R.layout.dialog_stock_cancelled_layout, null, false, bindingComponent);
    }
}
