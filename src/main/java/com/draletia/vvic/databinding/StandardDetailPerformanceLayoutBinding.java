/*
 * Holds the views of standard_detail_performance_layout, plus one bindable variable, a Context,
 * that the layout's expressions can read. The static inflate and bind overloads create instances,
 * supplying DataBindingUtil.getDefaultComponent() when no component is passed. setContext is
 * abstract, so anything it does beyond the field is left to the subclass the library instantiates.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class StandardDetailPerformanceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @Bindable
    protected Context context;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    protected StandardDetailPerformanceLayoutBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.contentText = textView2;
    }

    public static StandardDetailPerformanceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StandardDetailPerformanceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (StandardDetailPerformanceLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.standard_detail_performance_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static StandardDetailPerformanceLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (StandardDetailPerformanceLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.standard_detail_performance_layout);
    }

    @Deprecated
    @NonNull
    public static StandardDetailPerformanceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (StandardDetailPerformanceLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.standard_detail_performance_layout, null, false, obj);
    }

    @NonNull
    public static StandardDetailPerformanceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StandardDetailPerformanceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Context getContext() {
        // Reads the field directly, so it returns null until a setContext implementation has
        // stored a value. This value is separate from the root view's own getContext().
        return this.context;
    }

    /**
     * Declared abstract, so the way a new value reaches the layout's expressions lives in the
     * implementing subclass. The annotation allows a null argument.
     */
    public abstract void setContext(@Nullable Context context);
}
