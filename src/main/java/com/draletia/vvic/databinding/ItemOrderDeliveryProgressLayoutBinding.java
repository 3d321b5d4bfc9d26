/*
 * Exposes a status icon, three numbered TextViews and two plain divider Views from
 * item_order_delivery_progress_layout, with no bindable variables. The inflate overloads build
 * that layout through inflateInternal, and bind wraps an existing view. Each short form fills in
 * the default component.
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

public abstract class ItemOrderDeliveryProgressLayoutBinding extends ViewDataBinding {
  /**
   * divider1 and divider2 are plain Views, so only View methods apply to them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Parameter order differs from field order: the icon and text views come first and the two
   * dividers last, so callers pass them in this sequence, not in declaration order.
   */
  protected ItemOrderDeliveryProgressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView statusIcon, TextView textView1, TextView textView2,
      TextView textView3, View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow field order while arguments arrive in constructor order; each is matched
    // by name, so the differing order swaps nothing.
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.statusIcon = statusIcon;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static ItemOrderDeliveryProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderDeliveryProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDeliveryProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDeliveryProgressLayoutBinding>inflateInternal(inflater, R.layout.item_order_delivery_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOrderDeliveryProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attachment.
    return ViewDataBinding.<ItemOrderDeliveryProgressLayoutBinding>inflateInternal(inflater, R.layout.item_order_delivery_progress_layout, null, false, component);
  }

  public static ItemOrderDeliveryProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDeliveryProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for the delivery progress layout id to this class.
    return (ItemOrderDeliveryProgressLayoutBinding)bind(component, view, R.layout.item_order_delivery_progress_layout);
  }
}
