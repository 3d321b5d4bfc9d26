/*
 * Exposes the views of the goods info layout as typed final fields (a title bar, three tab labels
 * and a ViewPager2), together with a bindable ShopViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id. bind casts the binding obtained for an
 * existing view, and the overloads without a component pass DataBindingUtil's default one. The
 * concrete subclass supplies setModel and fills the fields through the protected constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public abstract class ShopGoodsInfoNewBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tab1Text;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final TextView tab3Text;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setModel is called. The subclass's setModel only stores the value here, and
   * getModel returns it unchanged.
   */
  @Bindable
  protected ShopViewModel model;

  protected ShopGoodsInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tab1Text, TextView tab2Text, TextView tab3Text,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tab1Text = tab1Text;
    this.tab2Text = tab2Text;
    this.tab3Text = tab3Text;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable ShopViewModel model);

  @Nullable
  public ShopViewModel getModel() {
    return model;
  }

  /**
   * Inflates with no parent and without attaching, by routing through the two-argument overload
   * with the default component.
   */
  @NonNull
  public static ShopGoodsInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopGoodsInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopGoodsInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsInfoNewBinding>inflateInternal(inflater, R.layout.m_shop_activity_shop_goods_info_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopGoodsInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsInfoNewBinding>inflateInternal(inflater, R.layout.m_shop_activity_shop_goods_info_new, null, false, component);
  }

  /**
   * Expects the root view of this layout and casts the binding found for it to this type.
   */
  public static ShopGoodsInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopGoodsInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopGoodsInfoNewBinding)bind(component, view, R.layout.m_shop_activity_shop_goods_info_new);
  }
}
