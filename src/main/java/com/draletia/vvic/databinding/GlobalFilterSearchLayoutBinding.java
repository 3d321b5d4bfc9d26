/*
 * Binds the six views of the global_filter_search_layout layout (two EditTexts, a LinearLayout and
 * three TextViews) and provides static factories for it. The one-argument inflate delegates to the
 * component overload, and the three-argument inflate delegates to the four-argument one. Both
 * component overloads call ViewDataBinding.inflateInternal with
 * R.layout.global_filter_search_layout. bind(View) adds the default component and then reaches
 * ViewDataBinding's three-argument bind.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class GlobalFilterSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  /**
   * Arguments map to fields by position; swapping the two EditText or any of the three TextView
   * parameters compiles but binds fields to the wrong views.
   */
  protected GlobalFilterSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextOne, EditText editTextTwo, LinearLayout linearLayout, TextView textViewOne,
      TextView textViewTwo, TextView textViewThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextOne = editTextOne;
    this.editTextTwo = editTextTwo;
    this.linearLayout = linearLayout;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
  }

  @NonNull
  public static GlobalFilterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return GlobalFilterSearchLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlobalFilterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    return GlobalFilterSearchLayoutBinding.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GlobalFilterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    // The explicit type witness types inflateInternal's generic result as this class with no cast.
    return ViewDataBinding.<GlobalFilterSearchLayoutBinding>inflateInternal(inflater, R.layout.global_filter_search_layout, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GlobalFilterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the method above with a null parent and attachToRoot false, so the root comes back
    // unattached.
    return ViewDataBinding.<GlobalFilterSearchLayoutBinding>inflateInternal(inflater, R.layout.global_filter_search_layout, null, false, component);
  }

  public static GlobalFilterSearchLayoutBinding bind(@NonNull View view) {
    // The default component may be null when DataBindingUtil.setDefaultComponent was never called.
    return GlobalFilterSearchLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalFilterSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int), not back to this method,
    // because the argument order differs.
    return (GlobalFilterSearchLayoutBinding)bind(component, view, R.layout.global_filter_search_layout);
  }
}
