/*
 * Typed holder for the views of dialog_bulk_upload_select_layout. It keeps nine of that layout's
 * views as public final fields and declares no bindable variables, so there is nothing to set
 * after creation. Every static factory ends in a base-class helper with that one layout id. The
 * inflate overloads build new views, and the bind overloads wrap views that were already inflated.
 * Because the class is abstract, instances come only from those helpers and never from direct
 * construction.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class BulkUploadSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  /**
   * Arguments are assigned to fields with the same names, and callers pass them in declaration
   * order; two TextViews passed in swapped order still compile but end up in the wrong fields.
   */
  protected BulkUploadSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView uploadIcon, RecyclerView itemList, TextView titleText,
      TextView descText, TextView cancelText, TextView confirmText, TextView hintText,
      TextView countText) {
    // The base constructor must run first, and _localFieldCount goes to it unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.uploadIcon = uploadIcon;
    this.itemList = itemList;
    this.titleText = titleText;
    this.descText = descText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.hintText = hintText;
    this.countText = countText;
  }

  @NonNull
  public static BulkUploadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which is null when none was
    // registered; that null is passed on as is.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BulkUploadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not resolved against any container, so the caller must add the view itself.
    return (BulkUploadSelectBinding)inflateInternal(inflater, R.layout.dialog_bulk_upload_select_layout, null, false, component);
  }

  @NonNull
  public static BulkUploadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BulkUploadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root at once, and with false root only
    // supplies layout params. The layout id lives only in these deprecated overloads, so renaming
    // the layout means editing these calls.
    return (BulkUploadSelectBinding)inflateInternal(inflater, R.layout.dialog_bulk_upload_select_layout, root, attachToRoot, component);
  }

  public static BulkUploadSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BulkUploadSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_bulk_upload_select_layout.
    return (BulkUploadSelectBinding)bind(component, view, R.layout.dialog_bulk_upload_select_layout);
  }
}
