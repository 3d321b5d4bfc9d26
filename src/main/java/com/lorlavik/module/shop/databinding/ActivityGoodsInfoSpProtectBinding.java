/*
 * Exposes typed references to the views of the m_shop_goods_info_sp_protect_activity layout
 * together with a bindable ShopViewModel, and provides the static factories that inflate that
 * layout or attach to an existing view of it. The inflate overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to the overloads that take one, which
 * call ViewDataBinding.inflateInternal; the bind pair works the same way through
 * ViewDataBinding.bind. Only the 18 id-bearing views are public here; the layout's root is kept by
 * the concrete subclass instead. The subclass also provides setModel and the rebinding behaviour.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public abstract class ActivityGoodsInfoSpProtectBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clMemberInfoLayout;

  @NonNull
  public final CardConstraintLayout clNotifyBtn;

  @NonNull
  public final RelativeLayout msgNotifyLayout;

  @NonNull
  public final TextView openNotify;

  @NonNull
  public final PullToRefreshRecyclerView rvPullRefresh;

  @NonNull
  public final ConstraintLayout spProtectNotify;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInSide;

  @NonNull
  public final TextView tvInvolveGoodsNum;

  @NonNull
  public final TextView tvMemberDataTips;

  @NonNull
  public final TextView tvMemberInto;

  @NonNull
  public final ImageView tvNotifyBtnIcon;

  @NonNull
  public final TextView tvNotifyBtnText;

  @NonNull
  public final TextView tvOutSide;

  @NonNull
  public final TextView tvSpMemberTips;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final VVICStateView vvicStateView;

  /**
   * Written by setModel in the subclass and returned by getModel; null until a model has been set.
   */
  @Bindable
  protected ShopViewModel mModel;

  /**
   * Stores each located view into its final field once; the order of arguments has to line up with
   * the parameters, and several share TextView or ConstraintLayout, so a misordered call still
   * compiles. Note that tvNotifyBtnIcon is declared as an ImageView, not a TextView.
   */
  protected ActivityGoodsInfoSpProtectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMemberInfoLayout, CardConstraintLayout clNotifyBtn,
      RelativeLayout msgNotifyLayout, TextView openNotify, PullToRefreshRecyclerView rvPullRefresh,
      ConstraintLayout spProtectNotify, TabLayout tabLayout, TitleBar titleBar, TextView tvInSide,
      TextView tvInvolveGoodsNum, TextView tvMemberDataTips, TextView tvMemberInto,
      ImageView tvNotifyBtnIcon, TextView tvNotifyBtnText, TextView tvOutSide,
      TextView tvSpMemberTips, View viewDivider, VVICStateView vvicStateView) {
    // Hands the binding component, root and local field count to ViewDataBinding before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMemberInfoLayout = clMemberInfoLayout;
    this.clNotifyBtn = clNotifyBtn;
    this.msgNotifyLayout = msgNotifyLayout;
    this.openNotify = openNotify;
    this.rvPullRefresh = rvPullRefresh;
    this.spProtectNotify = spProtectNotify;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvInSide = tvInSide;
    this.tvInvolveGoodsNum = tvInvolveGoodsNum;
    this.tvMemberDataTips = tvMemberDataTips;
    this.tvMemberInto = tvMemberInto;
    this.tvNotifyBtnIcon = tvNotifyBtnIcon;
    this.tvNotifyBtnText = tvNotifyBtnText;
    this.tvOutSide = tvOutSide;
    this.tvSpMemberTips = tvSpMemberTips;
    this.viewDivider = viewDivider;
    this.vvicStateView = vvicStateView;
  }

  /**
   * The concrete implementation only assigns mModel and does not mark anything for rebinding.
   */
  public abstract void setModel(@Nullable ShopViewModel model);

  /**
   * Returns whatever setModel last stored, or null if it was never called.
   */
  @Nullable
  public ShopViewModel getModel() {
    return mModel;
  }

  /**
   * Passing a parent with attachToRoot false lets the root take layout parameters from that parent
   * without being added to it.
   */
  @NonNull
  public static ActivityGoodsInfoSpProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view comes back detached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityGoodsInfoSpProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsInfoSpProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared layout id is what makes inflateInternal build the implementation for this layout,
    // and the cast narrows its ViewDataBinding result.
    return (ActivityGoodsInfoSpProtectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_goods_info_sp_protect_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsInfoSpProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return (ActivityGoodsInfoSpProtectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_goods_info_sp_protect_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, instead of
   * inflating new views.
   */
  public static ActivityGoodsInfoSpProtectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsInfoSpProtectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed first and the layout id last, following ViewDataBinding.bind's order
    // rather than this method's.
    return (ActivityGoodsInfoSpProtectBinding)bind(component, view, R.layout.m_shop_goods_info_sp_protect_activity);
  }
}
