/*
 * Holds typed references to the views of the fragment_submit_order_shop_express_pro layout: a
 * header with title and back icon, a pull-to-refresh goods list, a state view, express name and
 * price, address, coupon, total and submit texts, and a divider. The binding only stores these
 * references and sets up no adapter, listener or data itself. New trees come from the inflate
 * overloads through ViewDataBinding.inflateInternal, existing trees are wrapped by bind through
 * ViewDataBinding.bind, and each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public abstract class FragmentSubmitOrderShopExpressProBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView couponText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView expressNameText;

  @NonNull
  public final TextView expressPriceText;

  /**
   * Only the reference is held; any adapter, layout manager or refresh listener must be attached
   * by the code that owns this binding.
   */
  @NonNull
  public final PullToRefreshRecyclerView goodsRecyclerView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView submitText;

  /**
   * VVICStateView comes from the lib.ui.layout package; this class never changes its state, so
   * switching what it shows is up to the caller.
   */
  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * Arguments follow the header-first order shown here rather than the alphabetical field order,
   * and each is stored in the field of the same name after the base constructor receives the first
   * three.
   */
  protected FragmentSubmitOrderShopExpressProBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView backIcon, ConstraintLayout headerLayout,
      PullToRefreshRecyclerView goodsRecyclerView, VVICStateView stateView,
      TextView expressNameText, TextView expressPriceText, TextView addressText,
      TextView couponText, TextView totalText, TextView submitText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.goodsRecyclerView = goodsRecyclerView;
    this.stateView = stateView;
    this.expressNameText = expressNameText;
    this.expressPriceText = expressPriceText;
    this.addressText = addressText;
    this.couponText = couponText;
    this.totalText = totalText;
    this.submitText = submitText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static FragmentSubmitOrderShopExpressProBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubmitOrderShopExpressProBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends only its layout parameters; true also adds the
    // new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOrderShopExpressProBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the framework mapping this layout id to this binding type and throws
    // ClassCastException if it maps to another.
    return ((FragmentSubmitOrderShopExpressProBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_submit_order_shop_express_pro, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOrderShopExpressProBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ((FragmentSubmitOrderShopExpressProBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_submit_order_shop_express_pro, null, false, component));
  }

  public static FragmentSubmitOrderShopExpressProBinding bind(@NonNull View view) {
    // Wraps views that already exist for this layout instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitOrderShopExpressProBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Component is passed first, then the view and the layout id.
    return ((FragmentSubmitOrderShopExpressProBinding)ViewDataBinding.bind(component, view, R.layout.fragment_submit_order_shop_express_pro));
  }
}
