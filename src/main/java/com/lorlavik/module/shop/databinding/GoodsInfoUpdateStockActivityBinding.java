/*
 * Exposes the views of the m_shop_goods_info_update_stock_activity layout as public final fields
 * and holds two bindable references for data binding: a ShopGoodsInfoUpdateStockActivity and a
 * ShopViewModel. Callers get an instance from the static inflate or bind methods, and all of them
 * route through ViewDataBinding with this layout id. The concrete
 * GoodsInfoUpdateStockActivityBindingImpl finds each view and passes it up through the protected
 * constructor. The two setters are abstract, so the subclass decides how storing a variable
 * affects rebinding, while the getters here only return the stored fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.ui.ShopGoodsInfoUpdateStockActivity;

import app.shop.viewmodel.ShopViewModel;

/**
 * Fields are filled once in the constructor and never reassigned. Each one holds the view with the
 * matching id in the layout, so renaming or retyping a view there changes what the subclass must
 * cast and pass here.
 */
public abstract class GoodsInfoUpdateStockActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clDeliveryCycleInfo;

  @NonNull
  public final LinearLayout clInStockInfo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivNonSpotGoodsRadio;

  @NonNull
  public final ImageView ivSpotGoodsRadio;

  @NonNull
  public final ImageView ivSpotGoodsStatus;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llInStockQuota;

  @NonNull
  public final LinearLayout llNonSpotGoodsOption;

  @NonNull
  public final LinearLayout llSpotGoodsOption;

  @NonNull
  public final PullToRefreshRecyclerView rvPullRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDeliveryCycle;

  @NonNull
  public final TextView tvDeliveryCycleLabel;

  @NonNull
  public final TextView tvInStockQuota;

  @NonNull
  public final TextView tvInStockQuotaLabel;

  @NonNull
  public final TextView tvInStockTip;

  @NonNull
  public final TextView tvInStockTitle;

  @NonNull
  public final TextView tvNonSpotGoodsDesc;

  @NonNull
  public final TextView tvNonSpotGoodsTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpotGoodsBadge;

  @NonNull
  public final TextView tvSpotGoodsDesc;

  @NonNull
  public final TextView tvSpotGoodsTitle;

  @NonNull
  public final VVICStateView vvicStateView;

  /**
   * Null until setActivity, or setVariable with BR.activity, stores a value; getActivity returns
   * it as stored.
   */
  @Bindable
  protected ShopGoodsInfoUpdateStockActivity mActivity;

  /**
   * Null until setViewModel, or setVariable with BR.viewModel, stores a value.
   */
  @Bindable
  protected ShopViewModel mViewModel;

  /**
   * Views arrive in field-name order, not layout order. _localFieldCount tells ViewDataBinding how
   * many observable fields it tracks, and the subclass passes 0.
   */
  protected GoodsInfoUpdateStockActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clDeliveryCycleInfo, LinearLayout clInStockInfo,
      ImageView imageView, ImageView ivNonSpotGoodsRadio, ImageView ivSpotGoodsRadio,
      ImageView ivSpotGoodsStatus, LinearLayout llGoodsInfo, LinearLayout llInStockQuota,
      LinearLayout llNonSpotGoodsOption, LinearLayout llSpotGoodsOption,
      PullToRefreshRecyclerView rvPullRefresh, TextView title, TitleBar titleBar,
      TextView tvDeliveryCycle, TextView tvDeliveryCycleLabel, TextView tvInStockQuota,
      TextView tvInStockQuotaLabel, TextView tvInStockTip, TextView tvInStockTitle,
      TextView tvNonSpotGoodsDesc, TextView tvNonSpotGoodsTitle, TextView tvSave,
      TextView tvSpotGoodsBadge, TextView tvSpotGoodsDesc, TextView tvSpotGoodsTitle,
      VVICStateView vvicStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeliveryCycleInfo = clDeliveryCycleInfo;
    this.clInStockInfo = clInStockInfo;
    this.imageView = imageView;
    this.ivNonSpotGoodsRadio = ivNonSpotGoodsRadio;
    this.ivSpotGoodsRadio = ivSpotGoodsRadio;
    this.ivSpotGoodsStatus = ivSpotGoodsStatus;
    this.llGoodsInfo = llGoodsInfo;
    this.llInStockQuota = llInStockQuota;
    this.llNonSpotGoodsOption = llNonSpotGoodsOption;
    this.llSpotGoodsOption = llSpotGoodsOption;
    this.rvPullRefresh = rvPullRefresh;
    this.title = title;
    this.titleBar = titleBar;
    this.tvDeliveryCycle = tvDeliveryCycle;
    this.tvDeliveryCycleLabel = tvDeliveryCycleLabel;
    this.tvInStockQuota = tvInStockQuota;
    this.tvInStockQuotaLabel = tvInStockQuotaLabel;
    this.tvInStockTip = tvInStockTip;
    this.tvInStockTitle = tvInStockTitle;
    this.tvNonSpotGoodsDesc = tvNonSpotGoodsDesc;
    this.tvNonSpotGoodsTitle = tvNonSpotGoodsTitle;
    this.tvSave = tvSave;
    this.tvSpotGoodsBadge = tvSpotGoodsBadge;
    this.tvSpotGoodsDesc = tvSpotGoodsDesc;
    this.tvSpotGoodsTitle = tvSpotGoodsTitle;
    this.vvicStateView = vvicStateView;
  }

  /**
   * Abstract so the subclass owns the store; passing null clears the reference.
   */
  public abstract void setActivity(@Nullable ShopGoodsInfoUpdateStockActivity activity);

  @Nullable
  public ShopGoodsInfoUpdateStockActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable ShopViewModel viewModel);

  @Nullable
  public ShopViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortest form, with no parent and not attached, so the returned root gets no layout params
   * from a parent; it uses the default DataBindingComponent.
   */
  @NonNull
  public static GoodsInfoUpdateStockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: with attachToRoot true, the inflated tree
   * is added to root.
   */
  @NonNull
  public static GoodsInfoUpdateStockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, where inflateInternal inflates the
   * layout by its id and returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static GoodsInfoUpdateStockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsInfoUpdateStockActivityBinding>inflateInternal(inflater, R.layout.m_shop_goods_info_update_stock_activity, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static GoodsInfoUpdateStockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsInfoUpdateStockActivityBinding>inflateInternal(inflater, R.layout.m_shop_goods_info_update_stock_activity, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one.
   */
  public static GoodsInfoUpdateStockActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsInfoUpdateStockActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns for this layout id.
    return (GoodsInfoUpdateStockActivityBinding)bind(component, view, R.layout.m_shop_goods_info_update_stock_activity);
  }
}
