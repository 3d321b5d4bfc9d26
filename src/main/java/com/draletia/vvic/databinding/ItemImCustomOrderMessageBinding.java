/*
 * Holds the image view and text view of the item_im_custom_order_message layout and offers static
 * factories for it. The overloads without a component use DataBindingUtil's default component and
 * call the deprecated ones, which pass the layout id to inflateInternal or bind.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ItemImCustomOrderMessageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Receives the two views already located by a subclass and passes _localFieldCount on to
   * ViewDataBinding; both fields are final and set only here.
   */
  protected ItemImCustomOrderMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ItemImCustomOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout parameters while leaving the adding of the view
    // to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImCustomOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImCustomOrderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImCustomOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImCustomOrderMessageBinding>inflateInternal(inflater, R.layout.item_im_custom_order_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImCustomOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImCustomOrderMessageBinding>inflateInternal(inflater, R.layout.item_im_custom_order_message, null, false, component);
  }

  @Deprecated
  public static ItemImCustomOrderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns; the layout id picks the
    // binding it creates.
    return (ItemImCustomOrderMessageBinding)bind(component, view, R.layout.item_im_custom_order_message);
  }
}
