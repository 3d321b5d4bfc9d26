/*
 * Exposes the three buttons and the log TextView of the m_shop_test_activity layout, plus one
 * bindable ShopViewModel reference. Instances come from the static inflate or bind methods, which
 * go through ViewDataBinding with that layout id. The concrete TestActivityBindingImpl passes the
 * views up through the protected constructor and implements setViewModel.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public abstract class TestActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDaily;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShopGoods;

  /**
   * Filled from the view with id R.id.logTextView.
   */
  @NonNull
  public final TextView logText;

  /**
   * Null until set; getViewModel returns it as stored.
   */
  @Bindable
  protected ShopViewModel mViewModel;

  protected TestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDaily, Button btnSave, Button btnShopGoods, TextView logText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDaily = btnDaily;
    this.btnSave = btnSave;
    this.btnShopGoods = btnShopGoods;
    this.logText = logText;
  }

  public abstract void setViewModel(@Nullable ShopViewModel viewModel);

  @Nullable
  public ShopViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * No parent, not attached, default component.
   */
  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the next overload, which passes a null parent and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestActivityBinding>inflateInternal(inflater, R.layout.m_shop_test_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestActivityBinding>inflateInternal(inflater, R.layout.m_shop_test_activity, null, false, component);
  }

  /**
   * Binds an already inflated tree of this layout.
   */
  public static TestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns.
    return (TestActivityBinding)bind(component, view, R.layout.m_shop_test_activity);
  }
}
