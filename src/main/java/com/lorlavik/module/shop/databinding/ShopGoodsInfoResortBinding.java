/*
 * Exposes the views of the goods resort layout as typed final fields: a bottom bar with cancel and
 * save labels, a tip label, a RecyclerView, a title bar and a VVICStateView, plus a bindable
 * ShopViewModel slot. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * resort layout id, and the overloads without a component use DataBindingUtil's default one. bind
 * casts the binding for an existing view of that layout. The concrete subclass fills the fields
 * through the protected constructor and supplies setModel.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public abstract class ShopGoodsInfoResortBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView functionTipsText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Null until setModel runs. The subclass stores the value here without refreshing any view, and
   * getModel returns it unchanged.
   */
  @Bindable
  protected ShopViewModel model;

  /**
   * The parameter order fixes which array slot the subclass casts into each field, so it must stay
   * in step with the subclass's argument list.
   */
  protected ShopGoodsInfoResortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RecyclerView recyclerView, TitleBar titleBar,
      TextView cancelText, TextView functionTipsText, TextView saveText, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.cancelText = cancelText;
    this.functionTipsText = functionTipsText;
    this.saveText = saveText;
    this.stateView = stateView;
  }

  public abstract void setModel(@Nullable ShopViewModel model);

  @Nullable
  public ShopViewModel getModel() {
    return model;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, using the default
   * component.
   */
  @NonNull
  public static ShopGoodsInfoResortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopGoodsInfoResortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopGoodsInfoResortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsInfoResortBinding>inflateInternal(inflater, R.layout.m_shop_activity_shop_goods_info_resort, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopGoodsInfoResortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsInfoResortBinding>inflateInternal(inflater, R.layout.m_shop_activity_shop_goods_info_resort, null, false, component);
  }

  /**
   * Expects the root view of the resort layout and casts the binding found for it to this type.
   */
  public static ShopGoodsInfoResortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopGoodsInfoResortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopGoodsInfoResortBinding)bind(component, view, R.layout.m_shop_activity_shop_goods_info_resort);
  }
}
