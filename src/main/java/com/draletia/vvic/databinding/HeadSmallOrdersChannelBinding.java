/*
 * Wraps the head_small_orders_channe layout and exposes its single FrameLayout as a final field.
 * The inflate and bind overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads, which pass that layout id to ViewDataBinding. A
 * subclass calls the protected constructor with the frame, which is stored there.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class HeadSmallOrdersChannelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected HeadSmallOrdersChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout) {
    // The base class is set up before the frame field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static HeadSmallOrdersChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, so the layout is inflated without a parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadSmallOrdersChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadSmallOrdersChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeadSmallOrdersChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.head_small_orders_channe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadSmallOrdersChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HeadSmallOrdersChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.head_small_orders_channe, null, false, component);
  }

  public static HeadSmallOrdersChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadSmallOrdersChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches ViewDataBinding's bind(component, view, layout id) by argument order, so it does not
    // call back into this method.
    return (HeadSmallOrdersChannelBinding)bind(component, view, R.layout.head_small_orders_channe);
  }
}
