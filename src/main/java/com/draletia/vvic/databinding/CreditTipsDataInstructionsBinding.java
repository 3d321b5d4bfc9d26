/*
 * Wraps the views of the dialog_credit_tips_data_instructions layout, namely one image view, one
 * linear layout and two text views, as final typed fields. A caller either inflates the layout
 * through an inflate overload or binds a view tree already built from it; the short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding and cast the result.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class CreditTipsDataInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * Assigns the four views to the fields of the same name; _bindingComponent and _localFieldCount
   * are only forwarded to ViewDataBinding.
   */
  protected CreditTipsDataInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout linearLayout,
      TextView textViewFirst, TextView textViewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
  }

  @NonNull
  public static CreditTipsDataInstructionsBinding inflateCreditTipsDataInstructions(
      @NonNull LayoutInflater inflater) {
    // The default component is added here, and the delegate then inflates with a null root and no
    // attachment.
    return inflateCreditTipsDataInstructions(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditTipsDataInstructionsBinding inflateCreditTipsDataInstructions(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateCreditTipsDataInstructions(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditTipsDataInstructionsBinding inflateCreditTipsDataInstructions(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal picks the binding by the layout id, which is why the cast to this class
    // holds; attachToRoot true adds the tree to root.
    return (CreditTipsDataInstructionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_credit_tips_data_instructions, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CreditTipsDataInstructionsBinding inflateCreditTipsDataInstructions(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passing null and false means the inflated root has no parent and keeps no layout parameters
    // from a container.
    return (CreditTipsDataInstructionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_credit_tips_data_instructions, null, false, bindingComponent);
  }

  public static CreditTipsDataInstructionsBinding bindCreditTipsDataInstructions(
      @NonNull View view) {
    // The view passed in has to be the root of a dialog_credit_tips_data_instructions tree,
    // because the binding is found by that layout id.
    return bindCreditTipsDataInstructions(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditTipsDataInstructionsBinding bindCreditTipsDataInstructions(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (CreditTipsDataInstructionsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_credit_tips_data_instructions);
  }
}
