/*
 * Holds typed references to the views of the m_shop_goods_info_activity layout, plus a bindable
 * ShopViewModel slot, and offers static factories that create or attach such a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both keyed by the same layout id, and the result is cast to this abstract
 * type. A concrete subclass locates the views, supplies setModel and drives rebinding. The view
 * fields are final and set once by the constructor, so they refer to the same views for the life
 * of the binding.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ActivityGoodsInfoBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flSp;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivSp;

  @NonNull
  public final ImageView ivStock;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSp;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final PullToRefreshRecyclerView rvPullRefresh;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final View viewRecommendPopShow;

  @NonNull
  public final View viewSpPopShow;

  @NonNull
  public final View viewStockPopShow;

  @NonNull
  public final VVICStateView vvicStateView;

  /**
   * Backing field for the model: subclasses write it through setModel and getModel reads it back,
   * so it stays null until a model is set.
   */
  @Bindable
  protected ShopViewModel mModel;

  /**
   * Receives views already located by the subclass and stores each into its matching final field;
   * argument order must match the parameter list exactly, because neighbouring parameters share
   * types such as TextView and LinearLayout, so a swap would still compile and silently cross the
   * fields.
   */
  protected ActivityGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSp, ImageView ivRecommend, ImageView ivSp, ImageView ivStock, LinearLayout llRoot,
      LinearLayout llRecommend, LinearLayout llSp, LinearLayout llStock,
      PullToRefreshRecyclerView rvPullRefresh, LinearLayout selectorLayout, TitleBar titleBar,
      TextView tvRecommend, TextView tvSp, TextView tvStock, TextView tvTab1, TextView tvTab2,
      TextView tvTab3, View viewRecommendPopShow, View viewSpPopShow, View viewStockPopShow,
      VVICStateView vvicStateView) {
    // The local field count goes to ViewDataBinding, which sizes its per-field observer slots with
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSp = flSp;
    this.ivRecommend = ivRecommend;
    this.ivSp = ivSp;
    this.ivStock = ivStock;
    this.llRoot = llRoot;
    this.llRecommend = llRecommend;
    this.llSp = llSp;
    this.llStock = llStock;
    this.rvPullRefresh = rvPullRefresh;
    this.selectorLayout = selectorLayout;
    this.titleBar = titleBar;
    this.tvRecommend = tvRecommend;
    this.tvSp = tvSp;
    this.tvStock = tvStock;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.viewRecommendPopShow = viewRecommendPopShow;
    this.viewSpPopShow = viewSpPopShow;
    this.viewStockPopShow = viewStockPopShow;
    this.vvicStateView = vvicStateView;
  }

  /**
   * The concrete implementation shown in this module only stores the value into mModel.
   */
  public abstract void setModel(@Nullable ShopViewModel model);

  @Nullable
  public ShopViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, which is null unless one has been
   * installed there.
   */
  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class is built, so all four factory paths pass the same
    // id; the cast narrows the general ViewDataBinding result to this type.
    return (ActivityGoodsInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_goods_info_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGoodsInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_goods_info_activity, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout rather than creating new views,
   * using the default component.
   */
  public static ActivityGoodsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first and the layout id last, matching the parameter order of
    // ViewDataBinding.bind rather than this method's.
    return (ActivityGoodsInfoBinding)bind(component, view, R.layout.m_shop_goods_info_activity);
  }
}
