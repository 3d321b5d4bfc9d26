/*
 * Exposes the image, text and marquee text views of the view_sp_risk_warn_layout layout, and has
 * no bindable variables. Inflate factories create the layout, with or without a parent, and bind
 * factories wrap an existing view. Every route reaches ViewDataBinding with one layout id, and
 * callers fill the views directly through the final fields.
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

import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.draletia.vvic.R;

public abstract class ViewSpRiskWarnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MarqueeTextView marqueeTextView;

  /**
   * Keeps the three views from the inflated hierarchy in final fields and hands root and field
   * count to ViewDataBinding unchanged.
   */
  protected ViewSpRiskWarnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView, MarqueeTextView marqueeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.marqueeTextView = marqueeTextView;
  }

  @NonNull
  public static ViewSpRiskWarnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and attachToRoot false, so the returned view is detached and
    // needs a parent added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSpRiskWarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSpRiskWarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single inflation point for this layout; with attachToRoot true the result is added to root
    // at once.
    return ViewDataBinding.<ViewSpRiskWarnLayoutBinding>inflateInternal(inflater, R.layout.view_sp_risk_warn_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSpRiskWarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSpRiskWarnLayoutBinding>inflateInternal(inflater, R.layout.view_sp_risk_warn_layout, null, false, component);
  }

  public static ViewSpRiskWarnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpRiskWarnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding to this type.
    return (ViewSpRiskWarnLayoutBinding)bind(component, view, R.layout.view_sp_risk_warn_layout);
  }
}
