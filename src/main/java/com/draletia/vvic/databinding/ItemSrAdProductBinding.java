/*
 * Exposes the single ProductBaseView from the item_sr_ad_product layout as a typed field. When no
 * component is given, the inflate overloads pass the default binding component and chain down to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * the same layout.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ProductBaseView;

public abstract class ItemSrAdProductBinding extends ViewDataBinding {
    @NonNull
    public final ProductBaseView productView;

    /**
     * Called by the concrete subclass with the view it found, and productView is never reassigned
     * after this.
     */
    protected ItemSrAdProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ProductBaseView productView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productView = productView;
    }

    @NonNull
    public static ItemSrAdProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSrAdProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // attachToRoot decides whether the new view joins root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSrAdProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSrAdProductBinding>inflateInternal(inflater, R.layout.item_sr_ad_product, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSrAdProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSrAdProductBinding>inflateInternal(inflater, R.layout.item_sr_ad_product, null, false, component);
    }

    public static ItemSrAdProductBinding bind(@NonNull View view) {
        // Forwards the process-wide default component set through DataBindingUtil, which may be
        // null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSrAdProductBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSrAdProductBinding) ViewDataBinding.bind(component, view, R.layout.item_sr_ad_product);
    }
}
