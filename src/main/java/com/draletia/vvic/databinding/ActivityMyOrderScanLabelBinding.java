/*
 * Exposes the two views of the activity_my_order_scan_label layout, a TextView and a ZBarView, and
 * builds the binding through static factories. The inflate overloads create new views from
 * R.layout.activity_my_order_scan_label, while bind wraps a view that already exists. Both routes
 * end in ViewDataBinding, and both fill in DataBindingUtil.getDefaultComponent() when no binding
 * component is passed.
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

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.draletia.vvic.R;

public abstract class ActivityMyOrderScanLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final ZBarView scanView;

  protected ActivityMyOrderScanLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, ZBarView scanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.scanView = scanView;
  }

  @NonNull
  public static ActivityMyOrderScanLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout params, and a null root leaves the XML root's layout params unused.
   */
  @NonNull
  public static ActivityMyOrderScanLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderScanLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_order_scan_label, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderScanLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_order_scan_label, null, false, bindingComponent);
  }

  public static ActivityMyOrderScanLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's tree comes from activity_my_order_scan_label, because the layout
   * id passed here decides which binding class the library creates.
   */
  @Deprecated
  public static ActivityMyOrderScanLabelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMyOrderScanLabelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_order_scan_label);
  }
}
