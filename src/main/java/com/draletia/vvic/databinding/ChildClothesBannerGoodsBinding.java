/*
 * Binds the item_child_clothes_banner_goods_layout layout, giving final access to its
 * SquareImageView and its GoodsPriceView, with no bindable variables. The inflate overloads fill
 * in the default data-binding component and then inflate the layout by id through ViewDataBinding.
 * The bind overloads wrap an existing view the same way. Each returns the framework's binding cast
 * to this type.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public abstract class ChildClothesBannerGoodsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final SquareImageView imageView;

    @NonNull
    public final GoodsPriceView priceView;

    /**
     * The price view is taken before the image view, which is the reverse of the field order. The
     * subclass constructor call has to follow this parameter order, not the field order.
     */
    protected ChildClothesBannerGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             GoodsPriceView priceView, SquareImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceView = priceView;
        this.imageView = imageView;
    }


    @NonNull
    public static ChildClothesBannerGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the returned view is not attached to any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildClothesBannerGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater's rules. A non-null root with attachToRoot
        // false only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChildClothesBannerGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is named only here and in the next method, and every inflate path passes
        // through one of them.
        return (ChildClothesBannerGoodsBinding) inflateInternal(inflater, R.layout.item_child_clothes_banner_goods_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChildClothesBannerGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return (ChildClothesBannerGoodsBinding) inflateInternal(inflater, R.layout.item_child_clothes_banner_goods_layout,
                null, false, component);
    }


    public static ChildClothesBannerGoodsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_child_clothes_banner_goods_layout, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChildClothesBannerGoodsBinding bind(@NonNull View view,
                                           @Nullable Object component) {
        // ViewDataBinding creates the binding for the given layout id over this view, and the
        // result is cast to this type.
        return (ChildClothesBannerGoodsBinding) bind(component, view, R.layout.item_child_clothes_banner_goods_layout);
    }
}
