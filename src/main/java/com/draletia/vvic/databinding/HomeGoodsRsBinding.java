/*
 * Exposes the two views of the fragment_home_goods_rs layout as fields: a pull-to-refresh
 * staggered grid and a VVICStateView. Instances come from inflating that layout or from binding a
 * view already inflated from it; each entry point funnels into ViewDataBinding with the single
 * layout id. Only the deprecated overloads let the caller supply a binding component instead of
 * the default one.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridPassivationView;
import com.draletia.vvic.R;

public abstract class HomeGoodsRsBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshStaggeredGridPassivationView pullToRefreshPassivationGridView;

  @NonNull
  public final VVICStateView stateView;

  /**
   * The grid and the state view are stored once and never reassigned, since both fields are final.
   */
  protected HomeGoodsRsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshStaggeredGridPassivationView pullToRefreshPassivationGridView,
      VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToRefreshPassivationGridView = pullToRefreshPassivationGridView;
    this.stateView = stateView;
  }

  @NonNull
  public static HomeGoodsRsBinding inflateHomeGoodsRs(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates detached, with a null parent and attachToRoot false.
    return inflateHomeGoodsRs(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeGoodsRsBinding inflateHomeGoodsRs(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateHomeGoodsRs(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeGoodsRsBinding inflateHomeGoodsRs(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result is cast to this class because inflateInternal builds the binding that matches
    // this layout id; root, when given, provides the layout parameters.
    return (HomeGoodsRsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_goods_rs, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HomeGoodsRsBinding inflateHomeGoodsRs(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomeGoodsRsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_goods_rs, null, false, bindingComponent);
  }

  public static HomeGoodsRsBinding bindHomeGoodsRs(@NonNull View view) {
    // Binds an already inflated fragment_home_goods_rs tree, using the default component; the view
    // must come from that layout for the lookup by id to yield this class.
    return bindHomeGoodsRs(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGoodsRsBinding bindHomeGoodsRs(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeGoodsRsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home_goods_rs);
  }
}
