/*
 * Binds the item_new_function layout, exposing an icon image, title and subtitle texts and a
 * divider view, plus one bindable BroadcastInfoEntity.Item. setItem is abstract and implemented by
 * a concrete subclass, while getItem simply returns the protected field. Factories without a
 * component substitute DataBindingUtil's default component and delegate. Inflation goes through
 * ViewDataBinding.inflateInternal and attachment through ViewDataBinding.bind, both keyed by
 * R.layout.item_new_function.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BroadcastInfoEntity;

public abstract class ItemNewFunctionBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available through
   * this field.
   */
  @NonNull
  public final View divider;

  @Bindable
  protected BroadcastInfoEntity.Item item;

  /**
   * Arguments arrive as icon, title, subtitle, divider, unlike the field order, so each is
   * assigned by name.
   */
  protected ItemNewFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView iconImage, TextView titleText, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable BroadcastInfoEntity.Item item);

  /**
   * Null until the concrete setItem stores an item.
   */
  @Nullable
  public BroadcastInfoEntity.Item getItem() {
    return item;
  }

  @NonNull
  public static ItemNewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout parameters without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNewFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_new_function, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds the returned root view to a container.
    return (ItemNewFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_new_function, null, false, component);
  }

  public static ItemNewFunctionBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_new_function instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewFunctionBinding)ViewDataBinding.bind(component, view, R.layout.item_new_function);
  }
}
