/*
 * Binds the view_login_prompt layout to typed fields: a LinearLayout root, four TextViews and a
 * divider View. The class declares no binding variables, so it only holds view references set once
 * in the constructor. The bind overloads work on an existing view and the inflate overloads create
 * one. Each delegates to ViewDataBinding with R.layout.view_login_prompt and defaults the
 * component to DataBindingUtil.getDefaultComponent().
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

public abstract class ViewLoginPromptBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The four TextViews are matched by position, first through fourth, and the divider comes last,
   * which differs from the field declaration order. Reordering the arguments would still compile
   * but bind views to the wrong fields.
   */
  protected ViewLoginPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.divider = divider;
  }

  public static ViewLoginPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoginPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLoginPromptBinding)bind(component, view, R.layout.view_login_prompt);
  }

  @NonNull
  public static ViewLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed through to inflation unchanged; with false, parent only supplies
    // layout parameters and the root is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ViewLoginPromptBinding)inflateInternal(inflater, R.layout.view_login_prompt, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewLoginPromptBinding)inflateInternal(inflater, R.layout.view_login_prompt, null, false, component);
  }
}
