/*
 * Holds the views of the m_shop_fragment_shop_goods_info_recommend layout — a root
 * ConstraintLayout, a tab row, a sort TextView, a pull-to-refresh list and a VVICStateView — plus
 * one ShopViewModel variable. The static inflate and bind factories have ViewDataBinding build the
 * binding for that layout id and cast it to this type. A subclass fills the fields through the
 * constructor and implements setModel.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class GoodsInfoRecommendBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setModel runs; getModel exposes it without any checks.
     */
    @Bindable
    protected ShopViewModel model;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout screeningTabLayout;

    @NonNull
    public final PullToRefreshRecyclerView refreshRecyclerView;

    @NonNull
    public final TextView changeSortText;

    @NonNull
    public final VVICStateView stateView;

    /**
     * Subclasses must pass the views in this order. Each argument is cast from its own slot, so a
     * mismatch shows up only at run time.
     */
    protected GoodsInfoRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LinearLayout screeningTabLayout, PullToRefreshRecyclerView refreshRecyclerView, TextView changeSortText, VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.screeningTabLayout = screeningTabLayout;
        this.refreshRecyclerView = refreshRecyclerView;
        this.changeSortText = changeSortText;
        this.stateView = stateView;
    }

    /**
     * Implementations decide whether setting a model triggers any rebind.
     */
    public abstract void setModel(@Nullable ShopViewModel model);

    @Nullable
    public ShopViewModel getModel() {
        return model;
    }

    @NonNull
    public static GoodsInfoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsInfoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodsInfoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on ViewDataBinding returning a GoodsInfoRecommendBinding for this layout
        // id; any other type throws ClassCastException.
        return (GoodsInfoRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_fragment_shop_goods_info_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static GoodsInfoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (GoodsInfoRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_fragment_shop_goods_info_recommend, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated from the recommend layout, instead of inflating a new
     * one.
     */
    public static GoodsInfoRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsInfoRecommendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the layout id to select which concrete binding wraps the view.
        return (GoodsInfoRecommendBinding)bind(bindingComponent, view, R.layout.m_shop_fragment_shop_goods_info_recommend);
    }
}
