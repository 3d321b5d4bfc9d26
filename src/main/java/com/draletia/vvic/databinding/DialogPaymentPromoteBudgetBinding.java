/*
 * Provides typed fields for the views of dialog_payment_promote_budget_layout: an image, a
 * RecyclerView, a Switch, ten text views and a plain View named dividerView. The constructor
 * stores each view once, and afterwards the references cannot be reassigned. Static bind wraps an
 * existing view tree and static inflate creates one, and both end in a library call keyed by
 * R.layout.dialog_payment_promote_budget_layout. The component defaults to
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class DialogPaymentPromoteBudgetBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView budgetText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  /**
   * dividerView is the last parameter although it is the first field declared. The ten TextView
   * parameters follow a fixed order, titleText through noteText, that callers must match, since a
   * misordered call still type-checks.
   */
  protected DialogPaymentPromoteBudgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, RecyclerView itemList, Switch toggleSwitch,
      TextView titleText, TextView priceText, TextView budgetText, TextView limitText,
      TextView dateText, TextView descText, TextView rateText, TextView totalText,
      TextView noteText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.priceText = priceText;
    this.budgetText = budgetText;
    this.limitText = limitText;
    this.dateText = dateText;
    this.descText = descText;
    this.rateText = rateText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.dividerView = dividerView;
  }

  public static DialogPaymentPromoteBudgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentPromoteBudgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPaymentPromoteBudgetBinding)bind(component, view, R.layout.dialog_payment_promote_budget_layout);
  }

  @NonNull
  public static DialogPaymentPromoteBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaymentPromoteBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through unchanged; when attachToParent is true, the
    // returned binding's root is already a child of parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentPromoteBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (DialogPaymentPromoteBudgetBinding)inflateInternal(inflater, R.layout.dialog_payment_promote_budget_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogPaymentPromoteBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with parent fixed to null and attachToParent fixed to
    // false.
    return (DialogPaymentPromoteBudgetBinding)inflateInternal(inflater, R.layout.dialog_payment_promote_budget_layout, null, false, component);
  }
}
