/*
 * Exposes the shop center workbench header layout: a root constraint layout, a title text and four
 * value texts. Static bind and inflate factories all reach the base class with
 * R.layout.include_shop_center_workbench_head. The layout has no bindable variable, so the owner
 * sets the header's texts through the public fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;

public abstract class IncludeShopCenterWorkbenchHeadBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * valueText1 to valueText4 are numbered by position only, so what each value shows depends on
   * the order they are passed in.
   */
  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  /**
   * All five TextView arguments share a type, so a reordered call still compiles but mismatches
   * title and values.
   */
  protected IncludeShopCenterWorkbenchHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView valueText1,
      TextView valueText2, TextView valueText3, TextView valueText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
  }

  public static IncludeShopCenterWorkbenchHeadBinding bind(@NonNull View view) {
    // Passes the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeShopCenterWorkbenchHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id mapping to this binding type for the root view.
    return (IncludeShopCenterWorkbenchHeadBinding)bind(component, view, R.layout.include_shop_center_workbench_head);
  }

  @NonNull
  public static IncludeShopCenterWorkbenchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the two-argument overload, with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeShopCenterWorkbenchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeShopCenterWorkbenchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root at once; false lets root only shape the top view's
    // layout parameters.
    return (IncludeShopCenterWorkbenchHeadBinding)inflateInternal(inflater, R.layout.include_shop_center_workbench_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeShopCenterWorkbenchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes are not applied here.
    return (IncludeShopCenterWorkbenchHeadBinding)inflateInternal(inflater, R.layout.include_shop_center_workbench_head, null, false, component);
  }
}
