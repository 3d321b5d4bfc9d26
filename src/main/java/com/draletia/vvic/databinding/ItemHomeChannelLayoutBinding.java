/*
 * Typed access to the item_home_channel_layout layout: a RecyclerView and a title TextView. Every
 * factory resolves the binding by this layout id through ViewDataBinding, either by binding an
 * existing root or by inflating one, and casts it to this type. The overloads without a component
 * use DataBindingUtil's default component. A subclass provides the two views via the protected
 * constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ItemHomeChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The RecyclerView comes before the TextView; a subclass must keep that order.
   */
  protected ItemHomeChannelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public static ItemHomeChannelLayoutBinding bind(@NonNull View view) {
    // The view passed here must be the root of item_home_channel_layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeChannelLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemHomeChannelLayoutBinding)bind(component, view, R.layout.item_home_channel_layout);
  }

  @NonNull
  public static ItemHomeChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params until the caller
    // attaches it.
    return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // attachToParent true adds the root to the container; false only uses the container for layout
    // params.
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeChannelLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (ItemHomeChannelLayoutBinding)inflateInternal(inflater, R.layout.item_home_channel_layout, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeChannelLayoutBinding inflateWithComponentNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the container overload with null and false.
    return (ItemHomeChannelLayoutBinding)inflateInternal(inflater, R.layout.item_home_channel_layout, null, false, component);
  }
}
