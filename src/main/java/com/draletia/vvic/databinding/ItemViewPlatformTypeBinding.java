/*
 * Gives direct access to an ImageView, a RecyclerView and a TextView in the
 * item_view_platform_type layout, with no bindable variables. Two inflate paths, with or without a
 * parent, and two bind paths all reach ViewDataBinding with the same layout id. The nested
 * RecyclerView needs its own adapter and layout manager, which the caller sets through the field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ItemViewPlatformTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Each view found in the inflated hierarchy is stored in a final field; root and field count go
   * to ViewDataBinding unchanged.
   */
  protected ItemViewPlatformTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static ItemViewPlatformTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewPlatformTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards root and attachToRoot unchanged; when
    // attachToRoot is false the parent only shapes layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPlatformTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only place the item_view_platform_type layout is inflated for this class.
    return ViewDataBinding.<ItemViewPlatformTypeBinding>inflateInternal(inflater, R.layout.item_view_platform_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewPlatformTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewPlatformTypeBinding>inflateInternal(inflater, R.layout.item_view_platform_type, null, false, component);
  }

  public static ItemViewPlatformTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewPlatformTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the general ViewDataBinding from bind into this type.
    return (ItemViewPlatformTypeBinding)bind(component, view, R.layout.item_view_platform_type);
  }
}
