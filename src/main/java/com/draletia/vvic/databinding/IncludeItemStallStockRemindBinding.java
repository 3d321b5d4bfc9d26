/*
 * Binds three TextViews of the include_item_stall_stock_remind layout and carries two @Bindable
 * String variables, title and name. The setters are abstract, so the subclass made by the inflate
 * and bind factories decides how a value is stored and shown. The getters only return the
 * protected fields. The factories add DataBindingUtil.getDefaultComponent() when no component is
 * given and pass R.layout.include_item_stall_stock_remind to ViewDataBinding.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class IncludeItemStallStockRemindBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  @Bindable
  protected String title;

  @Bindable
  protected String name;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the three
   * TextView arguments map to fields by position.
   */
  protected IncludeItemStallStockRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewOne, TextView textViewTwo, TextView textViewThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
  }

  /**
   * Abstract, so the concrete binding decides whether and when the value lands in the title field
   * that getTitle reads.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the stored field and does not read anything back from the TextViews.
    return title;
  }

  /**
   * Abstract like setTitle; getName sees only what the implementation writes into the name field.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return name;
  }

  @NonNull
  public static IncludeItemStallStockRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return IncludeItemStallStockRemindBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeItemStallStockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    return IncludeItemStallStockRemindBinding.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemStallStockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the next method, with the layout id fixed to
    // include_item_stall_stock_remind.
    return ViewDataBinding.<IncludeItemStallStockRemindBinding>inflateInternal(inflater, R.layout.include_item_stall_stock_remind, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeItemStallStockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeItemStallStockRemindBinding>inflateInternal(inflater, R.layout.include_item_stall_stock_remind, null, false, component);
  }

  public static IncludeItemStallStockRemindBinding bind(@NonNull View view) {
    return IncludeItemStallStockRemindBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeItemStallStockRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's (Object, View, int) bind; the view should be the root of this
    // layout.
    return (IncludeItemStallStockRemindBinding)bind(component, view, R.layout.include_item_stall_stock_remind);
  }
}
