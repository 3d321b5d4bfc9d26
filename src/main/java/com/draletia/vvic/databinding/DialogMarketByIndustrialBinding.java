/*
 * Gives typed access to the dialog_market_by_industrial layout: a divider, a RecyclerView listing
 * industries, and cancel and confirm labels. Instances come from the static inflate and bind
 * methods, which pass R.layout.dialog_market_by_industrial to ViewDataBinding. The overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. The list holds no adapter here, so the caller must attach one before the
 * industries appear.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class DialogMarketByIndustrialBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView industryList;

  @NonNull
  public final TextView labelCancel;

  @NonNull
  public final TextView labelConfirm;

  /**
   * Passes the shared binding state to ViewDataBinding and keeps the four view references in final
   * fields.
   */
  protected DialogMarketByIndustrialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView industryList, TextView labelCancel,
      TextView labelConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.industryList = industryList;
    this.labelCancel = labelCancel;
    this.labelConfirm = labelConfirm;
  }

  @NonNull
  public static DialogMarketByIndustrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result has no parent, so its root carries no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMarketByIndustrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the dialog's container as root with attachToRoot false keeps the container's
    // layout params without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarketByIndustrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMarketByIndustrialBinding>inflateInternal(inflater, R.layout.dialog_market_by_industrial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMarketByIndustrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<DialogMarketByIndustrialBinding>inflateInternal(inflater, R.layout.dialog_market_by_industrial, null, false, component);
  }

  public static DialogMarketByIndustrialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMarketByIndustrialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from dialog_market_by_industrial; the cast narrows the
    // general binding to this type.
    return (DialogMarketByIndustrialBinding)bind(component, view, R.layout.dialog_market_by_industrial);
  }
}
