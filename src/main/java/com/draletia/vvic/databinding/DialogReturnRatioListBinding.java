/*
 * Holds typed references to the views of the dialog_c_m_return_ratio_list layout: a RecyclerView,
 * four text views and a divider. The class name and the layout name differ, so every inflate and
 * bind overload names R.layout.dialog_c_m_return_ratio_list explicitly. Those references must stay
 * in step with the resource. There is no bindable variable; callers work with the views only
 * through the fields.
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

public abstract class DialogReturnRatioListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Views are assigned in parameter order. The four TextView parameters share a type, so
     * argument order alone decides which field holds which text view.
     */
    protected DialogReturnRatioListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView,
        TextView textView1, TextView textView2, TextView textView3, TextView textView4, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.divider = divider;
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the four-argument form.
     */
    @NonNull
    public static DialogReturnRatioListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached inflate: null parent and attachToRoot false.
     */
    @NonNull
    public static DialogReturnRatioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReturnRatioListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated tree to root only when attachToRoot is true; with a null root,
        // nothing is attached.
        return ViewDataBinding.<DialogReturnRatioListBinding>inflateInternal(inflater, R.layout.dialog_c_m_return_ratio_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogReturnRatioListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogReturnRatioListBinding>inflateInternal(inflater, R.layout.dialog_c_m_return_ratio_list, null, false, component);
    }

    public static DialogReturnRatioListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReturnRatioListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view roots a tree inflated from dialog_c_m_return_ratio_list,
        // since that layout id picks the binding class.
        return (DialogReturnRatioListBinding)bind(component, view, R.layout.dialog_c_m_return_ratio_list);
    }
}
