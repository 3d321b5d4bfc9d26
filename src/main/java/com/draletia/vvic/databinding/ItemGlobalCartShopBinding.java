/*
 * Binds the item_global_cart_shop layout, exposing a thumbnail image, a nested RecyclerView and a
 * shop name text view. Callers get an instance only through the static factories. The inflate
 * overloads create views from the layout, and the bind overloads wrap views that already exist.
 * Overloads that omit the component pass DataBindingUtil's default component to the ones that
 * accept it, so each call reaches inflateInternal or bind exactly once.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ItemGlobalCartShopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbImage;
    /**
     * The nested list is only exposed here; it needs its own adapter set by the caller.
     */
    @NonNull
    public final RecyclerView shopList;
    @NonNull
    public final TextView shopName;

    /**
     * Views are stored in the order thumbImage, shopList, shopName, matching the parameter order.
     */
    protected ItemGlobalCartShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView thumbImage, RecyclerView shopList, TextView shopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbImage = thumbImage;
        this.shopList = shopList;
        this.shopName = shopName;
    }

    @NonNull
    public static ItemGlobalCartShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGlobalCartShopBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // The null root means no parent layout params are applied to the item's root view.
        return (ItemGlobalCartShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_global_cart_shop, null, false, component);
    }

    @NonNull
    public static ItemGlobalCartShopBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGlobalCartShopBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // attachToRoot true adds the tree to root; false only uses root to build layout params.
        return (ItemGlobalCartShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_global_cart_shop, root, attachToRoot, component);
    }

    public static ItemGlobalCartShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGlobalCartShopBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires a view inflated from item_global_cart_shop, or the cast fails.
        return (ItemGlobalCartShopBinding)bind(component, view, R.layout.item_global_cart_shop);
    }
}
