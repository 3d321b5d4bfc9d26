/*
 * Gives typed access to one LinearLayout and three RecyclerView references from the layout
 * R.layout.helper_vvic_industrial_belt, with no bindable variables. An instance comes from
 * inflate, which builds the view tree, or from bind, which wraps a tree already built. Both routes
 * pass this layout id to ViewDataBinding, and the overloads without a component add
 * DataBindingUtil's default one. The constructor stores each view once in a final field of the
 * same name.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

/**
 * Abstract, so inflate and bind return a subclass instance.
 */
public abstract class HelperVvicIndustrialBeltBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final RecyclerView firstList;

  @androidx.annotation.NonNull
  public final RecyclerView secondList;

  @androidx.annotation.NonNull
  public final RecyclerView thirdList;

  protected HelperVvicIndustrialBeltBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RecyclerView firstList,
      RecyclerView secondList, RecyclerView thirdList) {
    // ViewDataBinding receives the component, root view and local field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }

  @androidx.annotation.NonNull
  public static HelperVvicIndustrialBeltBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HelperVvicIndustrialBeltBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static HelperVvicIndustrialBeltBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Follows LayoutInflater semantics: the view is added to root only when attachToRoot is true.
    return (HelperVvicIndustrialBeltBinding)ViewDataBinding.inflateInternal(inflater, R.layout.helper_vvic_industrial_belt, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static HelperVvicIndustrialBeltBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with a null parent, so the caller attaches the root view.
    return (HelperVvicIndustrialBeltBinding)ViewDataBinding.inflateInternal(inflater, R.layout.helper_vvic_industrial_belt, null, false, component);
  }

  public static HelperVvicIndustrialBeltBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelperVvicIndustrialBeltBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps an inflated view. It must come from helper_vvic_industrial_belt for the cast to hold.
    return (HelperVvicIndustrialBeltBinding)ViewDataBinding.bind(component, view, R.layout.helper_vvic_industrial_belt);
  }
}
