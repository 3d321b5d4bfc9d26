/*
 * Wraps the activity_apply_for_after_sales_shipping layout and keeps final references to its title
 * bar, content and form containers and five label texts, so callers reach them without
 * findViewById. Each static factory ends in one of two ViewDataBinding helpers: inflateInternal
 * builds a new view tree from the layout resource, and bind attaches to a tree that already
 * exists. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated component-taking forms, which are the only methods that name the
 * layout id.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivityApplyForAfterSalesShippingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final TextView labelFiveText;

  @NonNull
  public final TextView labelFourText;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final TextView labelThreeText;

  @NonNull
  public final TextView labelTwoText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters come in a different order from the field declarations and are matched by name, not
   * position; the first three go straight to the ViewDataBinding constructor, as Java requires
   * before any field assignment.
   */
  protected ActivityApplyForAfterSalesShippingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout formContainer, LinearLayout contentLayout,
      TitleBar titleBar, TextView labelOneText, TextView labelTwoText, TextView labelThreeText,
      TextView labelFourText, TextView labelFiveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
  }

  @NonNull
  public static ActivityApplyForAfterSalesShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which passes a null parent and false, so
    // the new tree is never attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyForAfterSalesShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater's contract, a non-null root with attachToRoot false only supplies
    // layout parameters, while attachToRoot true adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyForAfterSalesShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the framework maps this layout id to this class; any other mapped binding
    // type would throw ClassCastException here.
    return ((ActivityApplyForAfterSalesShippingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_for_after_sales_shipping, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ActivityApplyForAfterSalesShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root fixed to null and attachToRoot fixed to false.
    return ((ActivityApplyForAfterSalesShippingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_for_after_sales_shipping, null, false, component));
  }

  public static ActivityApplyForAfterSalesShippingBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout: it reuses the existing views instead of
    // inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyForAfterSalesShippingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view, then the layout id, an order
    // that differs from inflateInternal.
    return ((ActivityApplyForAfterSalesShippingBinding)ViewDataBinding.bind(component, view, R.layout.activity_apply_for_after_sales_shipping));
  }
}
