/*
 * Binds the item_home_goods_qg_layout layout and exposes its single IndustrialProductItemView
 * through the final productItemView field, with no bindable variables. The inflate overloads fill
 * in the default data-binding component when none is passed. inflateInternal then inflates the
 * layout by id, and the result is cast to this type. bind does the same for a view that already
 * exists.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.IndustrialProductItemView;

public abstract class IndustrialProductItemBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final IndustrialProductItemView productItemView;

    /**
     * The one view field is set after ViewDataBinding is initialised with the component, root and
     * local field count.
     */
    protected IndustrialProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                               IndustrialProductItemView productItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productItemView = productItemView;
    }


    @NonNull
    public static IndustrialProductItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with the default component, so the view has no
        // parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndustrialProductItemBindingBase inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater's rules. A non-null root with attachToRoot
        // false only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IndustrialProductItemBindingBase inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is named only here and in the next method, and every inflate path passes
        // through one of them.
        return (IndustrialProductItemBindingBase) inflateInternal(inflater, R.layout.item_home_goods_qg_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IndustrialProductItemBindingBase inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return (IndustrialProductItemBindingBase) inflateInternal(inflater, R.layout.item_home_goods_qg_layout,
                null, false, component);
    }


    public static IndustrialProductItemBindingBase bind(@NonNull View view) {
        // Wraps a view already inflated from item_home_goods_qg_layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IndustrialProductItemBindingBase bind(@NonNull View view,
                                                @Nullable Object component) {
        // Hands the layout id to ViewDataBinding, which creates the binding for that layout over
        // the given view.
        return (IndustrialProductItemBindingBase) bind(component, view,
                R.layout.item_home_goods_qg_layout);
    }
}
