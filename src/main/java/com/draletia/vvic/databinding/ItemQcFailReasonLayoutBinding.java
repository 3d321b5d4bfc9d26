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

/**
 * Views of item_qc_fail_reason_layout, held as final fields; bind and inflate return a concrete
 * subclass for that layout.
 */
public abstract class ItemQcFailReasonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments are assigned by position; the three TextViews share a type, so swapping them
   * compiles but points each field at the wrong view.
   */
  protected ItemQcFailReasonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Uses the default component; the view must be the root of an inflated
   * item_qc_fail_reason_layout for a binding of this type to come back.
   */
  public static ItemQcFailReasonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}, which uses the DataBindingComponent returned by
   * {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  public static ItemQcFailReasonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemQcFailReasonLayoutBinding)bind(component, view, R.layout.item_qc_fail_reason_layout);
  }

  @NonNull
  public static ItemQcFailReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied; pass a parent
    // with attachToParent false to keep them without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQcFailReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static ItemQcFailReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemQcFailReasonLayoutBinding)inflateInternal(inflater, R.layout.item_qc_fail_reason_layout, parent, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static ItemQcFailReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemQcFailReasonLayoutBinding)inflateInternal(inflater, R.layout.item_qc_fail_reason_layout, null, false, component);
  }
}
