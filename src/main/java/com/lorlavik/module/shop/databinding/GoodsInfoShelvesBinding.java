/*
 * Holds the views of the m_shop_fragment_shop_goods_info_shelves layout as public final fields — a
 * category filter built from an icon, a text and an AutoLinearlayout, a tab row, a pull-to-refresh
 * list and a VVICStateView — plus one ShopViewModel variable. The static inflate and bind
 * factories have ViewDataBinding build the binding for that layout id and cast it to this type.
 * The subclass passes the views in through the constructor and implements setModel, which callers
 * use after obtaining an instance.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.AutoLinearlayout;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public abstract class GoodsInfoShelvesBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setModel assigns it; getModel returns it as is.
     */
    @Bindable
    protected ShopViewModel model;

    /**
     * The root view of the layout. In the concrete binding it is slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView categoryIcon;

    @NonNull
    public final AutoLinearlayout categoryLayout;

    @NonNull
    public final LinearLayout screeningTabLayout;

    @NonNull
    public final PullToRefreshRecyclerView refreshRecyclerView;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final VVICStateView stateView;

    /**
     * The subclass passes the views in exactly this order, after the component, the root and the
     * local field count.
     */
    protected GoodsInfoShelvesBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView categoryIcon, AutoLinearlayout categoryLayout, LinearLayout screeningTabLayout, PullToRefreshRecyclerView refreshRecyclerView, TextView categoryText, VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.categoryIcon = categoryIcon;
        this.categoryLayout = categoryLayout;
        this.screeningTabLayout = screeningTabLayout;
        this.refreshRecyclerView = refreshRecyclerView;
        this.categoryText = categoryText;
        this.stateView = stateView;
    }

    /**
     * Whether setting the model refreshes any view is up to the implementing class.
     */
    public abstract void setModel(@Nullable ShopViewModel model);

    @Nullable
    public ShopViewModel getModel() {
        // May be null; nothing here checks that a model has been set.
        return model;
    }

    @NonNull
    public static GoodsInfoShelvesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsInfoShelvesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodsInfoShelvesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If the binding built for this layout id is not a GoodsInfoShelvesBinding, the cast
        // throws ClassCastException.
        return (GoodsInfoShelvesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_fragment_shop_goods_info_shelves, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static GoodsInfoShelvesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return (GoodsInfoShelvesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_fragment_shop_goods_info_shelves, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from the shelves layout, using the default component.
     */
    public static GoodsInfoShelvesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsInfoShelvesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the concrete binding for the given root.
        return (GoodsInfoShelvesBinding)bind(bindingComponent, view, R.layout.m_shop_fragment_shop_goods_info_shelves);
    }
}
