/*
 * Gives typed access to the three views of the activity_global_currency layout (a RecyclerView, a
 * TitleBar and a TextView) and offers static factories that either inflate that layout or attach
 * to a root that already exists. Every factory ends in ViewDataBinding.bind or inflateInternal
 * with the same layout id. Unless the caller passes its own component, each one uses the app-wide
 * default DataBindingComponent. The class is abstract, so those calls return an instance of a
 * concrete subclass, and its final fields are set once in the constructor.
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

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivityGlobalCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView textView;

  /**
   * Only subclasses can call this. _localFieldCount goes unchanged to ViewDataBinding, and each
   * view argument is stored in the field of the same name, so the views must arrive in parameter
   * order.
   */
  protected ActivityGlobalCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TitleBar titleBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.textView = textView;
  }

  /**
   * Attaches to a root view already inflated from activity_global_currency, for example through
   * setContentView, instead of building a new view tree.
   */
  public static ActivityGlobalCurrencyBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityGlobalCurrencyBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityGlobalCurrencyBinding>bind(bindingComponent, rootView, R.layout.activity_global_currency);
  }

  @NonNull
  public static ActivityGlobalCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
    // resolved against any parent. The caller must add the returned root view to a hierarchy
    // itself.
    return inflateWithComponent(inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGlobalCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityGlobalCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityGlobalCurrencyBinding>inflateInternal(inflater, R.layout.activity_global_currency, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityGlobalCurrencyBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityGlobalCurrencyBinding>inflateInternal(inflater, R.layout.activity_global_currency, null, false, bindingComponent);
  }
}
