/*
 * Wraps the single TextView of the item_ss_category_small layout and creates the binding either by
 * inflating R.layout.item_ss_category_small or by binding an existing view. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call inflateInternal or ViewDataBinding.bind with that layout id.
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

public abstract class ItemSsCategorySmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Only a subclass can construct an instance. It stores the found TextView and passes
   * _localFieldCount unchanged to ViewDataBinding.
   */
  protected ItemSsCategorySmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemSsCategorySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false applies the parent's layout params to the inflated
   * root without adding it, for example when a RecyclerView adapter adds the view itself.
   */
  @NonNull
  public static ItemSsCategorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSsCategorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_ss_category_small, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSsCategorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_ss_category_small, null, false, bindingComponent);
  }

  public static ItemSsCategorySmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_ss_category_small, since that layout id
   * decides the binding class the library returns.
   */
  @Deprecated
  public static ItemSsCategorySmallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemSsCategorySmallBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_ss_category_small);
  }
}
