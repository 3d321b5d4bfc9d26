/*
 * Wraps the industrial-tow item layout, exposing its one TextView as a final field. Bind overloads
 * wrap a view already inflated from that layout, and inflate overloads create one; any overload
 * missing a component passes DataBindingUtil's default component and forwards down to the base
 * class's bind or inflateInternal with this layout id.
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

public abstract class IndustrialTowBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Used only by a concrete subclass; the text view is stored as given and the other arguments go
   * to the base class.
   */
  protected IndustrialTowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static IndustrialTowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndustrialTowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type requires the view to come from this layout.
    return (IndustrialTowBinding)bind(component, view, R.layout.item_industrial_tow);
  }

  @NonNull
  public static IndustrialTowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndustrialTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndustrialTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IndustrialTowBinding)inflateInternal(inflater, R.layout.item_industrial_tow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IndustrialTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has to be placed in a
    // hierarchy by the caller.
    return (IndustrialTowBinding)inflateInternal(inflater, R.layout.item_industrial_tow, null, false, component);
  }
}
