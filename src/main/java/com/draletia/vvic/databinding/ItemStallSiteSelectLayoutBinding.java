/*
 * Exposes the two text views of the item_stall_site_select_layout layout with no bindable
 * variable, so callers set their content directly. The inflate and bind overloads create or wrap
 * that layout, and the ones without a component supply DataBindingUtil.getDefaultComponent().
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

public abstract class ItemStallSiteSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected ItemStallSiteSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, TextView secondText) {
    // Stores the base binding state first; the two text views are then kept for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ItemStallSiteSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and attachToRoot false, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStallSiteSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStallSiteSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same-layout inflation with an explicit component; attachToRoot true adds the result to root.
    return ViewDataBinding.<ItemStallSiteSelectLayoutBinding>inflateInternal(inflater, R.layout.item_stall_site_select_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStallSiteSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStallSiteSelectLayoutBinding>inflateInternal(inflater, R.layout.item_stall_site_select_layout, null, false, component);
  }

  public static ItemStallSiteSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStallSiteSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding returned for this layout id.
    return (ItemStallSiteSelectLayoutBinding)bind(component, view, R.layout.item_stall_site_select_layout);
  }
}
