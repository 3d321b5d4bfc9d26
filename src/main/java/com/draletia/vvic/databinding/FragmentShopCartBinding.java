/*
 * Exposes typed references to the views of the shop cart fragment layout,
 * R.layout.fragment_shop_cart, and one bindable variable that holds a ShopCartFragment. Instances
 * come from the inflate overloads, which create the view tree, or from bind, which wraps one
 * already inflated. The short overloads add DataBindingUtil's default component and forward to the
 * deprecated ones that call ViewDataBinding. The constructor fills every final view field once;
 * most take the parameter of the same name, but three take parameters with different names. The
 * fragment variable is written through setFragment and read through getFragment.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.FirstOrderCouponEntranceView;

/**
 * Abstract, so the object returned by inflate or bind is a subclass that implements setFragment.
 */
public abstract class FragmentShopCartBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final FirstOrderCouponEntranceView couponEntranceView;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final ConstraintLayout headerLayout;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout bottomLayout;

  @androidx.annotation.NonNull
  public final LinearLayout leftLayout;

  @androidx.annotation.NonNull
  public final LinearLayout rightLayout;

  @androidx.annotation.NonNull
  public final LinearLayout emptyLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout cartLayout;

  @androidx.annotation.NonNull
  public final PullToRefreshGridView gridView;

  /**
   * Typed as android.widget.Switch, so code that reads or changes the checked state works on this
   * reference directly.
   */
  @androidx.annotation.NonNull
  public final Switch selectAllSwitch;

  @androidx.annotation.NonNull
  public final TextView accountText;

  @androidx.annotation.NonNull
  public final TextView editText;

  @androidx.annotation.NonNull
  public final TextView deleteText;

  @androidx.annotation.NonNull
  public final TextView settleText;

  @androidx.annotation.NonNull
  public final TextView discountText;

  @androidx.annotation.NonNull
  public final TextView shopNameText;

  @androidx.annotation.NonNull
  public final TextView loginTipText;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final TextView couponText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView emptyText;

  @androidx.annotation.NonNull
  public final View divider1;

  @androidx.annotation.NonNull
  public final View divider2;

  @androidx.annotation.NonNull
  public final View shopShadowView;

  @androidx.annotation.NonNull
  public final VVICStateView stateView;

  /**
   * Never assigned in this class. getFragment reads it, and subclasses write it.
   */
  @androidx.databinding.Bindable
  protected com.draletia.vvic.fragment.ShopCartFragment fragment;

  protected FragmentShopCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FirstOrderCouponEntranceView couponEntranceView, ImageView imageView,
      ConstraintLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout,
      ConstraintLayout bottomLayout, LinearLayout leftLayout, LinearLayout rightLayout,
      LinearLayout emptyLayout, ConstraintLayout cartLayout, PullToRefreshGridView gridView,
      Switch selectAllSwitch, TextView selectAllText, TextView editText, TextView deleteText,
      TextView settleText, TextView discountText, TextView shopNameText, TextView countText,
      TextView priceText, TextView couponText, TextView titleText, TextView subtitleText,
      TextView emptyText, View divider1, View divider2, View shadowView, VVICStateView stateView) {
    // Passes the component, the root view and the observable local field count to ViewDataBinding
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponEntranceView = couponEntranceView;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.emptyLayout = emptyLayout;
    this.cartLayout = cartLayout;
    this.gridView = gridView;
    this.selectAllSwitch = selectAllSwitch;
    // The parameter named selectAllText is stored in accountText. The argument in this position is
    // the view accountText will hold, whatever the parameter's name.
    this.accountText = selectAllText;
    this.editText = editText;
    this.deleteText = deleteText;
    this.settleText = settleText;
    this.discountText = discountText;
    this.shopNameText = shopNameText;
    // Likewise, the view passed in the countText position becomes loginTipText, so code that reads
    // loginTipText gets that view.
    this.loginTipText = countText;
    this.priceText = priceText;
    this.couponText = couponText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    // shadowView is stored in shopShadowView. For all three renamed slots, the argument's position
    // decides which field receives which view.
    this.shopShadowView = shadowView;
    this.stateView = stateView;
  }

  /**
   * Abstract setter for the bindable fragment. The nullable annotation allows null.
   */
  public abstract void setFragment(
      @androidx.annotation.Nullable com.draletia.vvic.fragment.ShopCartFragment fragment);

  @androidx.annotation.Nullable
  public com.draletia.vvic.fragment.ShopCartFragment getFragment() {
    // Returns the stored fragment. It is null until a subclass writes the field.
    return fragment;
  }

  @androidx.annotation.NonNull
  public static FragmentShopCartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentShopCartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentShopCartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, a non-null
    // root only provides layout params.
    return (FragmentShopCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_cart, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentShopCartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Uses a null parent and false, so the caller must attach the returned root view.
    return (FragmentShopCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_cart, null, false, component);
  }

  public static FragmentShopCartBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopCartBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an already-inflated view, which must come from fragment_shop_cart for the cast to
    // hold.
    return (FragmentShopCartBinding)ViewDataBinding.bind(component, view, R.layout.fragment_shop_cart);
  }
}
