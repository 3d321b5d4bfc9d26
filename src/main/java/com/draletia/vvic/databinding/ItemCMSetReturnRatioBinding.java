/*
 * Holds an ImageView and a TextView from the item_c_m_set_return_ratio layout. A subclass calls
 * the protected constructor, which stores each view once in a final field. The static inflate and
 * bind overloads without a component add DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Only those deprecated overloads name the layout id when calling
 * ViewDataBinding.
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

import com.draletia.vvic.R;

public abstract class ItemCMSetReturnRatioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The two views are positional arguments of different types, so passing them in swapped order
   * would not compile.
   */
  protected ItemCMSetReturnRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ItemCMSetReturnRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCMSetReturnRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; a non-null root with attachToRoot false
    // supplies layout parameters without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCMSetReturnRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCMSetReturnRatioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_c_m_set_return_ratio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCMSetReturnRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCMSetReturnRatioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_c_m_set_return_ratio, null, false, component);
  }

  public static ItemCMSetReturnRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCMSetReturnRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order selects ViewDataBinding's bind(component, view, layout id), not this
    // class's two-argument overload.
    return (ItemCMSetReturnRatioBinding)bind(component, view, R.layout.item_c_m_set_return_ratio);
  }
}
