/*
 * Wraps the item_debut_style_layout layout, whose one exposed view is a StandardProductItemView
 * held in a final field. Inflation and binding go through static overloads. Those without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to deprecated ones that pass
 * the layout id to ViewDataBinding. A subclass supplies the view to the protected constructor.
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

public abstract class ItemDebutStyleLayoutBinding extends ViewDataBinding {
  /**
   * Typed as StandardProductItemView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final StandardProductItemView standardProductItemView;

  protected ItemDebutStyleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardProductItemView standardProductItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.standardProductItemView = standardProductItemView;
  }

  @NonNull
  public static ItemDebutStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDebutStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDebutStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDebutStyleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_debut_style_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDebutStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the one-argument inflate ends up here.
    return (ItemDebutStyleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_debut_style_layout, null, false, component);
  }

  public static ItemDebutStyleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDebutStyleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind by argument order, so it does not recurse.
    return (ItemDebutStyleLayoutBinding)bind(component, view, R.layout.item_debut_style_layout);
  }
}
