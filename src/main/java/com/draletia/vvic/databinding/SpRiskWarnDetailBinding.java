/*
 * Holds typed references to an ImageView, a RecyclerView and a TextView from the layout
 * R.layout.dialog_sp_risk_warn_detail_layout, with no bindable variables. The class name does not
 * follow the layout name, so searches by layout file must use that id. Instances come from
 * inflate, which builds the views, or from bind, which wraps an existing tree. Both end in
 * ViewDataBinding with the layout id.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

/**
 * Abstract, so inflate and bind return a subclass instance.
 */
public abstract class SpRiskWarnDetailBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView icon;

  @androidx.annotation.NonNull
  public final RecyclerView list;

  @androidx.annotation.NonNull
  public final TextView warningText;

  protected SpRiskWarnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView list, TextView warningText) {
    // Passes the component, root view and observable field count to ViewDataBinding first.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.warningText = warningText;
  }

  @androidx.annotation.NonNull
  public static SpRiskWarnDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SpRiskWarnDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static SpRiskWarnDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Uses dialog_sp_risk_warn_detail_layout. The view is added to root only when attachToRoot is
    // true.
    return (SpRiskWarnDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sp_risk_warn_detail_layout, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static SpRiskWarnDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates detached, with no parent.
    return (SpRiskWarnDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sp_risk_warn_detail_layout, null, false, component);
  }

  public static SpRiskWarnDetailBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpRiskWarnDetailBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must come from dialog_sp_risk_warn_detail_layout, otherwise the cast fails.
    return (SpRiskWarnDetailBinding)ViewDataBinding.bind(component, view, R.layout.dialog_sp_risk_warn_detail_layout);
  }
}
