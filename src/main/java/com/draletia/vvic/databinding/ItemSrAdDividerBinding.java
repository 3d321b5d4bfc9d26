/*
 * Binds the single TextView of the item_sr_ad_divider layout, kept in textView, and offers inflate
 * and bind factories for it. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand
 * R.layout.item_sr_ad_divider to ViewDataBinding.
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

import com.draletia.vvic.R;

public abstract class ItemSrAdDividerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. textView is stored once and, being
   * final, is never reassigned.
   */
  protected ItemSrAdDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemSrAdDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSrAdDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSrAdDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sr_ad_divider, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned binding's root is a
   * detached view that the caller must add to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ItemSrAdDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sr_ad_divider, null, false, bindingComponent);
  }

  /**
   * Forwards with the default component. The view must already come from item_sr_ad_divider,
   * because the cast in the two-argument bind relies on that layout id.
   */
  public static ItemSrAdDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSrAdDividerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemSrAdDividerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_sr_ad_divider);
  }
}
