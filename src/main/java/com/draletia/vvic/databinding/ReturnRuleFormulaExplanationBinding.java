/*
 * Gives field access to the three text views of the dialog_return_rule_formula_explanation layout.
 * An instance is created by inflating the layout or by binding a view tree already inflated from
 * it; the short overloads insert DataBindingUtil.getDefaultComponent() and forward, and the
 * deprecated overloads do the actual ViewDataBinding call and cast for this one layout id.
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

public abstract class ReturnRuleFormulaExplanationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  /**
   * The three text views are assigned in argument order to textViewFirst, textViewSecond and
   * textViewThird, and cannot change afterwards because the fields are final.
   */
  protected ReturnRuleFormulaExplanationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewFirst, TextView textViewSecond, TextView textViewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
  }

  @NonNull
  public static ReturnRuleFormulaExplanationBinding inflateReturnRuleFormulaExplanation(
      @NonNull LayoutInflater inflater) {
    // Supplies the default component; the delegate then inflates without a parent and without
    // attaching.
    return inflateReturnRuleFormulaExplanation(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReturnRuleFormulaExplanationBinding inflateReturnRuleFormulaExplanation(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateReturnRuleFormulaExplanation(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReturnRuleFormulaExplanationBinding inflateReturnRuleFormulaExplanation(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast to this class depends on inflateInternal choosing the binding by this layout id; a
    // non-null root lends its layout parameters.
    return (ReturnRuleFormulaExplanationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_return_rule_formula_explanation, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ReturnRuleFormulaExplanationBinding inflateReturnRuleFormulaExplanation(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null root and false leave the inflated tree detached and without container layout
    // parameters.
    return (ReturnRuleFormulaExplanationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_return_rule_formula_explanation, null, false, bindingComponent);
  }

  public static ReturnRuleFormulaExplanationBinding bindReturnRuleFormulaExplanation(
      @NonNull View view) {
    // The view must already be the root of a dialog_return_rule_formula_explanation tree, since
    // the binding is looked up by that layout id.
    return bindReturnRuleFormulaExplanation(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnRuleFormulaExplanationBinding bindReturnRuleFormulaExplanation(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ReturnRuleFormulaExplanationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_return_rule_formula_explanation);
  }
}
