/*
 * Binds the include_home_tab_bar layout and exposes its TextView plus two bindable values, enabled
 * and name. Callers set the values through abstract setters, which a concrete subclass must
 * implement. The getters read the values back from the protected fields. Instances come from the
 * static inflate and bind methods, whose default-component overloads forward to deprecated ones
 * that name the layout id.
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

public abstract class IncludeHomeTabBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * A boxed Boolean, so it can hold null as well as true or false; it stays null until a setter
   * stores a value.
   */
  @Bindable
  protected Boolean enabled;

  @Bindable
  protected String name;

  protected IncludeHomeTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Abstract, so what happens when a value is set is left to the concrete subclass; the matching
   * getter only reads the field.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return this.enabled;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return this.name;
  }

  @NonNull
  public static IncludeHomeTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeHomeTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeHomeTabBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_home_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeHomeTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeHomeTabBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_home_tab_bar, null, false, component);
  }

  public static IncludeHomeTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomeTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order picks ViewDataBinding's three-argument static bind, so this does not
    // recurse.
    return (IncludeHomeTabBarBinding)bind(component, view, R.layout.include_home_tab_bar);
  }
}
