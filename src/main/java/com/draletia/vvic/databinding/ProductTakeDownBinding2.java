/*
 * Abstract binding for the product take-down item layout, exposing three text views, an included
 * header binding and one bindable variable, an item entity held in mItem2. The bind and inflate
 * overloads produce instances from an existing view or by inflating the layout, with each short
 * overload supplying DataBindingUtil's default component and forwarding to a fuller one.
 * Subclasses implement setItem, and getItem returns mItem2, so it reflects whatever a subclass
 * stores there.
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
import com.draletia.vvic.entity.ProductTakeDownEntity;

public abstract class ProductTakeDownBinding2 extends ViewDataBinding {
  @Bindable
  protected ProductTakeDownEntity.Item mItem2;

  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final ProductTakeDownNBinding header;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Called only by a concrete subclass; the header binding and three text views are stored as
   * given.
   */
  protected ProductTakeDownBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ProductTakeDownNBinding header, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  public static ProductTakeDownBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductTakeDownBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to this type to hold.
    return (ProductTakeDownBinding2)bind(component, view, R.layout.item_product_take_down_h);
  }

  @NonNull
  public static ProductTakeDownBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductTakeDownBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductTakeDownBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProductTakeDownBinding2)inflateInternal(inflater, R.layout.item_product_take_down_h, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductTakeDownBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProductTakeDownBinding2)inflateInternal(inflater, R.layout.item_product_take_down_h, null, false, component);
  }

  /**
   * Left to subclasses, which decide how a new item reaches the views; the argument may be null.
   */
  public abstract void setItem(@Nullable ProductTakeDownEntity.Item item);

  @Nullable
  public ProductTakeDownEntity.Item getItem() {
    return mItem2;
  }
}
