/*
 * Binds the dialog_customer_service layout, exposing three LinearLayout rows and one TextView as
 * final fields set once at construction. Instances are created through the static bind or inflate
 * methods, each of which resolves to a library call with R.layout.dialog_customer_service. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView serviceText;

  /**
   * The three LinearLayout parameters share a type, so swapping callLayout, chatLayout and
   * emailLayout in a call would compile and silently store each view under the wrong name.
   */
  protected DialogCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout callLayout, LinearLayout chatLayout,
      LinearLayout emailLayout, TextView serviceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLayout = callLayout;
    this.chatLayout = chatLayout;
    this.emailLayout = emailLayout;
    this.serviceText = serviceText;
  }

  public static DialogCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomerServiceBinding)bind(component, view, R.layout.dialog_customer_service);
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated overload, which inflates with a null parent and
    // attachToParent false, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (DialogCustomerServiceBinding)inflateInternal(inflater, R.layout.dialog_customer_service, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Sets parent to null and attachToParent to false itself instead of delegating to the
    // four-argument overload, so the two inflate paths stay separate.
    return (DialogCustomerServiceBinding)inflateInternal(inflater, R.layout.dialog_customer_service, null, false, component);
  }
}
