/*
 * Exposes the three views of the dialog_client_manage_remark layout: an EditText for the remark
 * and two labels for cancel and confirm. Code that needs the dialog either inflates the layout or
 * binds an existing root through the static methods below. Each method leads to ViewDataBinding
 * with R.layout.dialog_client_manage_remark, and DataBindingUtil's default component is used
 * whenever the caller passes none. The entered remark is not stored here; callers read it from
 * remarkEdit.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogClientManageRemarkBinding extends ViewDataBinding {
  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView labelCancel;

  @NonNull
  public final TextView labelConfirm;

  /**
   * Stores the three views after the superclass has recorded the root and component; the fields
   * are final and set only here.
   */
  protected DialogClientManageRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText remarkEdit, TextView labelCancel, TextView labelConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarkEdit = remarkEdit;
    this.labelCancel = labelCancel;
    this.labelConfirm = labelConfirm;
  }

  @NonNull
  public static DialogClientManageRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false through the deprecated
    // overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClientManageRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClientManageRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only provides layout params; with
    // attachToRoot true the inflated tree is added to root as well.
    return ViewDataBinding.<DialogClientManageRemarkBinding>inflateInternal(inflater, R.layout.dialog_client_manage_remark, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogClientManageRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogClientManageRemarkBinding>inflateInternal(inflater, R.layout.dialog_client_manage_remark, null, false, component);
  }

  public static DialogClientManageRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClientManageRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_client_manage_remark layout for the lookup by this
    // layout id to match; the cast then narrows the result.
    return (DialogClientManageRemarkBinding)bind(component, view, R.layout.dialog_client_manage_remark);
  }
}
