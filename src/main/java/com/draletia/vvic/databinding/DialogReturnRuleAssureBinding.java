/*
 * Wraps the dialog_return_rule_assure layout, which has a title label and a content label. Static
 * inflate methods create the view tree from R.layout.dialog_return_rule_assure, and static bind
 * methods attach to a tree that already exists. Every path reaches ViewDataBinding, with
 * DataBindingUtil's default component filled in when the caller gives none. The text is not set
 * here; callers write it into labelTitle and labelContent after obtaining the binding.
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

public abstract class DialogReturnRuleAssureBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelContent;

  /**
   * Records the two labels in final fields after the superclass takes the root, component and
   * local field count.
   */
  protected DialogReturnRuleAssureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelTitle, TextView labelContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTitle = labelTitle;
    this.labelContent = labelContent;
  }

  @NonNull
  public static DialogReturnRuleAssureBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree without a parent through the deprecated overload, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReturnRuleAssureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReturnRuleAssureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only shapes the layout params; true also adds the
    // inflated view to root.
    return ViewDataBinding.<DialogReturnRuleAssureBinding>inflateInternal(inflater, R.layout.dialog_return_rule_assure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogReturnRuleAssureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReturnRuleAssureBinding>inflateInternal(inflater, R.layout.dialog_return_rule_assure, null, false, component);
  }

  public static DialogReturnRuleAssureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnRuleAssureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding.bind returns for this layout id.
    return (DialogReturnRuleAssureBinding)bind(component, view, R.layout.dialog_return_rule_assure);
  }
}
