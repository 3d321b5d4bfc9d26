/*
 * Gives typed access to the views of dialog_bulk_upload_check_layout: three images, a
 * RecyclerView, six text views and the ConstraintLayout root. bind attaches to an already inflated
 * view, while inflate builds the view tree first. Each path finishes in a single library call
 * keyed by R.layout.dialog_bulk_upload_check_layout. The public overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and pass through to the deprecated ones.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class DialogBulkUploadCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameter order is rootLayout, then the three images, fileList and the six text views, which
   * is not the order in which the fields are declared. Callers must pass views in this order,
   * because swapping two of the same type, such as statusIcon and uploadIcon, compiles but stores
   * the wrong references.
   */
  protected DialogBulkUploadCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView closeIcon, ImageView uploadIcon, ImageView statusIcon,
      RecyclerView fileList, TextView titleText, TextView subtitleText, TextView countText,
      TextView statusText, TextView hintText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.uploadIcon = uploadIcon;
    this.statusIcon = statusIcon;
    this.fileList = fileList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  public static DialogBulkUploadCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBulkUploadCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, relying on the library to return the binding registered for
    // this layout id.
    return (DialogBulkUploadCheckBinding)bind(component, view, R.layout.dialog_bulk_upload_check_layout);
  }

  @NonNull
  public static DialogBulkUploadCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBulkUploadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBulkUploadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (DialogBulkUploadCheckBinding)inflateInternal(inflater, R.layout.dialog_bulk_upload_check_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogBulkUploadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogBulkUploadCheckBinding)inflateInternal(inflater, R.layout.dialog_bulk_upload_check_layout, null, false, component);
  }
}
