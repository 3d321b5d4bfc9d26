/*
 * Holds the views of the dialog_view_platform_id layout: a RecyclerView for the platform list and
 * a single confirm label. There is no cancel label, so confirm is the only action this layout
 * offers. The static inflate and bind overloads resolve to ViewDataBinding calls with
 * R.layout.dialog_view_platform_id, substituting DataBindingUtil's default component when none is
 * supplied. Filling the list is left to the caller, which must set an adapter on platformList.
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

public abstract class DialogViewPlatformIdBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final TextView labelConfirm;

  /**
   * Stores the list and label once; both fields are final and non-null.
   */
  protected DialogViewPlatformIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView platformList, TextView labelConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.platformList = platformList;
    this.labelConfirm = labelConfirm;
  }

  @NonNull
  public static DialogViewPlatformIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogViewPlatformIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the dialog's parent here to get correct layout params while leaving the view
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogViewPlatformIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogViewPlatformIdBinding>inflateInternal(inflater, R.layout.dialog_view_platform_id, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogViewPlatformIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogViewPlatformIdBinding>inflateInternal(inflater, R.layout.dialog_view_platform_id, null, false, component);
  }

  public static DialogViewPlatformIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogViewPlatformIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id.
    return (DialogViewPlatformIdBinding)bind(component, view, R.layout.dialog_view_platform_id);
  }
}
