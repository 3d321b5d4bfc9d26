/*
 * Exposes four views of the m_shop_goods_info_update_stock_price_activity layout (a TitleBar, a
 * TextView, a PullToRefreshRecyclerView and a VVICStateView) plus one bindable ShopViewModel
 * reference. The static inflate and bind overloads all resolve to ViewDataBinding with that layout
 * id. The concrete GoodsInfoUpdateStockPriceActivityBindingImpl supplies the views through the
 * protected constructor and implements the abstract setter.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public abstract class GoodsInfoUpdateStockPriceActivityBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshRecyclerView rvPullRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final VVICStateView vvicStateView;

  /**
   * Null until setViewModel, or setVariable with BR.viewModel, stores one; getViewModel returns it
   * as stored.
   */
  @Bindable
  protected ShopViewModel mViewModel;

  /**
   * Views come in field-name order, and the subclass takes each from its own slot index.
   */
  protected GoodsInfoUpdateStockPriceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullToRefreshRecyclerView rvPullRefresh, TitleBar titleBar,
      TextView tvSave, VVICStateView vvicStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPullRefresh = rvPullRefresh;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.vvicStateView = vvicStateView;
  }

  public abstract void setViewModel(@Nullable ShopViewModel viewModel);

  @Nullable
  public ShopViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, not attached, using the default component.
   */
  @NonNull
  public static GoodsInfoUpdateStockPriceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root, following LayoutInflater rules.
   */
  @NonNull
  public static GoodsInfoUpdateStockPriceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here or in the next method, which passes a null parent and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static GoodsInfoUpdateStockPriceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsInfoUpdateStockPriceActivityBinding>inflateInternal(inflater, R.layout.m_shop_goods_info_update_stock_price_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodsInfoUpdateStockPriceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsInfoUpdateStockPriceActivityBinding>inflateInternal(inflater, R.layout.m_shop_goods_info_update_stock_price_activity, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout instead of inflating one.
   */
  public static GoodsInfoUpdateStockPriceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsInfoUpdateStockPriceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns.
    return (GoodsInfoUpdateStockPriceActivityBinding)bind(component, view, R.layout.m_shop_goods_info_update_stock_price_activity);
  }
}
