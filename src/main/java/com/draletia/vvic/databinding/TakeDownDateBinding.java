/*
 * Gives typed access to the views of the product take-down date layout,
 * R.layout.dialog_product_take_down_date. It also holds two bindable variables, a
 * ProductTakeDownActivity and a TakeDownDateDialog, each set through an abstract setter and read
 * through a getter. Instances come from the inflate overloads or from bind, both of which go
 * through ViewDataBinding with that layout id. Most constructor parameter names differ from the
 * fields they fill, so each field's view is fixed by its argument position.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductTakeDownActivity;

/**
 * Abstract, so inflate and bind return a subclass that implements setActivity and setDialog.
 */
public abstract class TakeDownDateBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView tvDateTypeFirst;

  @androidx.annotation.NonNull
  public final TextView tvConfirm;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvStartDate;

  @androidx.annotation.NonNull
  public final TextView tvDateTypeSecond;

  @androidx.annotation.NonNull
  public final TextView tvDateTypeThird;

  @androidx.annotation.NonNull
  public final TextView tvEndDate;

  @androidx.annotation.NonNull
  public final LinearLayout customDateLayout;

  /**
   * Nothing in this class assigns this field. getActivity reads it, and subclasses write it.
   */
  @androidx.databinding.Bindable
  protected ProductTakeDownActivity activity;

  /**
   * Also never assigned in this class. getDialog reads it.
   */
  @androidx.databinding.Bindable
  protected com.draletia.vvic.dialog.TakeDownDateDialog dialog;

  protected TakeDownDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, TextView confirmText, TextView cancelText,
      TextView dateText, TextView weekText, TextView hintText, TextView valueText, LinearLayout customDateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and each is assigned once, so customDateLayout coming first does not
    // change the result.
    this.customDateLayout = customDateLayout;
    this.rootLayout = rootLayout;
    // By position, titleText fills tvDateTypeFirst, confirmText fills tvConfirm and cancelText
    // fills tvCancel.
    this.tvDateTypeFirst = titleText;
    this.tvConfirm = confirmText;
    this.tvCancel = cancelText;
    // dateText becomes tvStartDate, weekText becomes tvDateTypeSecond, hintText becomes
    // tvDateTypeThird and valueText becomes tvEndDate.
    this.tvStartDate = dateText;
    this.tvDateTypeSecond = weekText;
    this.tvDateTypeThird = hintText;
    this.tvEndDate = valueText;
  }

  /**
   * Abstract setter. The subclass decides how the value is stored, and null is allowed.
   */
  public abstract void setActivity(@androidx.annotation.Nullable ProductTakeDownActivity activity);

  @androidx.annotation.Nullable
  public ProductTakeDownActivity getActivity() {
    // Returns the stored activity, which is null until the field is written.
    return activity;
  }

  /**
   * The activity also handles the dialog's clicks, so this sets the same variable as setActivity.
   */
  public void setHandler(@androidx.annotation.Nullable ProductTakeDownActivity handler) {
    // This class has no separate handler field, so a handler passed here can only be read back
    // through getActivity.
    setActivity(handler);
  }

  /**
   * Abstract setter for the dialog variable. The nullable annotation allows null.
   */
  public abstract void setDialog(
      @androidx.annotation.Nullable com.draletia.vvic.dialog.TakeDownDateDialog dialog);

  @androidx.annotation.Nullable
  public com.draletia.vvic.dialog.TakeDownDateDialog getDialog() {
    // Returns the stored dialog, or null before one is set.
    return dialog;
  }

  @androidx.annotation.NonNull
  public static TakeDownDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static TakeDownDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static TakeDownDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. Otherwise a non-null root only
    // supplies layout params.
    return (TakeDownDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_take_down_date, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static TakeDownDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Uses a null parent, so the returned root view is detached.
    return (TakeDownDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_take_down_date, null, false, component);
  }

  public static TakeDownDateBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeDownDateBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps an existing view from dialog_product_take_down_date, and the cast relies on that
    // layout id.
    return (TakeDownDateBinding)ViewDataBinding.bind(component, view, R.layout.dialog_product_take_down_date);
  }
}
