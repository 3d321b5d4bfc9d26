/*
 * Holds the views of the m_shop_fragment_shop_goods_info_on_sale layout as public final fields,
 * together with one ShopViewModel variable. Four filter entries are exposed as separate layout,
 * text and icon fields, and there is also a pull-to-refresh list and a VVICStateView. Instances
 * come only from the static inflate or bind factories, which let ViewDataBinding build the binding
 * for that layout id and then cast it to this type. A subclass supplies the views to the
 * constructor and implements setModel, which a caller uses after obtaining the binding.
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
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public abstract class GoodsInfoOnSaleBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass's setModel stores a value; getModel returns this field directly.
     */
    @Bindable
    protected ShopViewModel model;

    /**
     * The root view of the layout. In the concrete binding it is the object in slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView deliveryIcon;

    @NonNull
    public final ImageView expirationIcon;

    @NonNull
    public final ImageView recommendIcon;

    @NonNull
    public final ImageView stockIcon;

    @NonNull
    public final LinearLayout deliveryLayout;

    @NonNull
    public final LinearLayout expirationLayout;

    @NonNull
    public final LinearLayout recommendLayout;

    @NonNull
    public final LinearLayout screeningTabLayout;

    @NonNull
    public final LinearLayout stockLayout;

    @NonNull
    public final PullToRefreshRecyclerView refreshRecyclerView;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final TextView expirationText;

    @NonNull
    public final TextView recommendText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final VVICStateView stateView;

    /**
     * Parameter order is the contract with the subclass. Each group of ImageViews, LinearLayouts
     * and TextViews shares one type, so swapping two of the same kind would compile and bind the
     * wrong view.
     */
    protected GoodsInfoOnSaleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView deliveryIcon, ImageView expirationIcon, ImageView recommendIcon, ImageView stockIcon, LinearLayout deliveryLayout, LinearLayout expirationLayout, LinearLayout recommendLayout, LinearLayout screeningTabLayout, LinearLayout stockLayout, PullToRefreshRecyclerView refreshRecyclerView, TextView deliveryText, TextView expirationText, TextView recommendText, TextView stockText, VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.deliveryIcon = deliveryIcon;
        this.expirationIcon = expirationIcon;
        this.recommendIcon = recommendIcon;
        this.stockIcon = stockIcon;
        this.deliveryLayout = deliveryLayout;
        this.expirationLayout = expirationLayout;
        this.recommendLayout = recommendLayout;
        this.screeningTabLayout = screeningTabLayout;
        this.stockLayout = stockLayout;
        this.refreshRecyclerView = refreshRecyclerView;
        this.deliveryText = deliveryText;
        this.expirationText = expirationText;
        this.recommendText = recommendText;
        this.stockText = stockText;
        this.stateView = stateView;
    }

    /**
     * The subclass decides what storing a model does. Here the base class only declares the field.
     */
    public abstract void setModel(@Nullable ShopViewModel model);

    @Nullable
    public ShopViewModel getModel() {
        // May be null when no model has been set, or when a null was passed to setModel.
        return model;
    }

    @NonNull
    public static GoodsInfoOnSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsInfoOnSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodsInfoOnSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding built for this layout id is not a
        // GoodsInfoOnSaleBinding.
        return (GoodsInfoOnSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_fragment_shop_goods_info_on_sale, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static GoodsInfoOnSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument overload with a null parent and attachToRoot false.
        return (GoodsInfoOnSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_fragment_shop_goods_info_on_sale, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from m_shop_fragment_shop_goods_info_on_sale, using
     * the default component.
     */
    public static GoodsInfoOnSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsInfoOnSaleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the concrete binding; the given view is treated as the root of
        // that layout.
        return (GoodsInfoOnSaleBinding)bind(bindingComponent, view, R.layout.m_shop_fragment_shop_goods_info_on_sale);
    }
}
