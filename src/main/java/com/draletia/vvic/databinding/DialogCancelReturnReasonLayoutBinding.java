/*
 * Exposes the views of the dialog_cancel_return_reason_layout: a ConstraintLayout, an EditText, an
 * ImageView and four TextViews. No bindable variables are declared, so a caller inflates or binds
 * the layout and then works on the fields directly, for example reading text from the EditText.
 * Factories without a component use DataBindingUtil.getDefaultComponent(), and the deprecated ones
 * take an explicit component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogCancelReturnReasonLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * The four TextView parameters share a type, so their order must match firstText to fourthText;
   * otherwise the fields point at the wrong views with no compile error.
   */
  protected DialogCancelReturnReasonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, EditText reasonInput, ImageView iconView,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    // The base class receives the root view before the fields here are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.reasonInput = reasonInput;
    this.iconView = iconView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static DialogCancelReturnReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot(), for
    // instance by handing it to a dialog as its content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCancelReturnReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelReturnReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot then has no parent to attach to, and the view is returned
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_return_reason_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCancelReturnReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_return_reason_layout, null, false, component);
  }

  public static DialogCancelReturnReasonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelReturnReasonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to belong to dialog_cancel_return_reason_layout.
    return (DialogCancelReturnReasonLayoutBinding)bind(component, view, R.layout.dialog_cancel_return_reason_layout);
  }
}
