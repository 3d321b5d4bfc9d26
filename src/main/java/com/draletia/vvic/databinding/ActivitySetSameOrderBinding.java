/*
 * Wraps the activity_set_same_order layout and exposes its root ConstraintLayout, three header
 * icons, a TitleBar, two TextViews and a divider as final fields. It declares no bindable
 * variables, so any content reaches these views through code that writes to the fields. The
 * constructor is protected, so callers go through the static inflate overloads, which build a new
 * tree, or through bind, which wraps an existing one.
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

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivitySetSameOrderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Arguments map to fields by position, and here the names match too. A new view must go into the
   * parameter list and the assignments in the same slot.
   */
  protected ActivitySetSameOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView backButton,
      ImageView shareButton, ImageView moreButton, TitleBar titleBar, TextView titleText,
      TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @NonNull
  public static ActivitySetSameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetSameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends its
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_same_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetSameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetSameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_same_order, null, false, component);
  }

  public static ActivitySetSameOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetSameOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // bind does not inflate. The cast relies on the view having been inflated from
    // activity_set_same_order.
    return (ActivitySetSameOrderBinding) ViewDataBinding.bind(component, view, R.layout.activity_set_same_order);
  }
}
