/*
 * Wraps the global-language item layout, exposing its single TextView as a final field. The bind
 * overloads wrap an already inflated view and the inflate overloads create one; each overload
 * without a component substitutes DataBindingUtil's default component and forwards until the base
 * class's bind or inflateInternal is reached with this layout id.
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

public abstract class GlobalLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Used only by a concrete subclass; the text view is kept as given and the remaining arguments
   * go to the base class.
   */
  protected GlobalLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static GlobalLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this same layout.
    return (GlobalLanguageBinding)bind(component, view, R.layout.item_global_language);
  }

  @NonNull
  public static GlobalLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlobalLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GlobalLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GlobalLanguageBinding)inflateInternal(inflater, R.layout.item_global_language, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GlobalLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root in a
    // hierarchy.
    return (GlobalLanguageBinding)inflateInternal(inflater, R.layout.item_global_language, null, false, component);
  }
}
