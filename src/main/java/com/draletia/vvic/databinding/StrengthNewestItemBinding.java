/*
 * Binds the item_strength_newest_layout layout, keeping one final reference to its
 * StandardProductItemView. Callers inflate the layout or wrap an already inflated view with bind,
 * and the shorter overloads fill in DataBindingUtil's default component before delegating. No
 * bindable variable is declared, so content goes to the product view directly.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.StandardProductItemView;

public abstract class StrengthNewestItemBinding extends ViewDataBinding {
  @NonNull
  public final StandardProductItemView productItem;

  /**
   * The single view is stored as given; the root and local field count go to ViewDataBinding.
   */
  protected StrengthNewestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardProductItemView productItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productItem = productItem;
  }

  @NonNull
  public static StrengthNewestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; the view is added only when root is non-null and attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StrengthNewestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StrengthNewestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_strength_newest_layout and returns its binding; component may
    // be null.
    return ViewDataBinding.<StrengthNewestItemBinding>inflateInternal(inflater, R.layout.item_strength_newest_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StrengthNewestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached.
    return ViewDataBinding.<StrengthNewestItemBinding>inflateInternal(inflater, R.layout.item_strength_newest_layout, null, false, component);
  }

  public static StrengthNewestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StrengthNewestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_strength_newest_layout.
    return (StrengthNewestItemBinding)bind(component, view, R.layout.item_strength_newest_layout);
  }
}
