/*
 * Typed access to the include_im_msg layout: a FrameLayout, an icon, and a LinearLayout that holds
 * a TextView. The static bind and inflate methods reach the same layout id through
 * ViewDataBinding's lookup and cast the result to this class. The overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated overloads. The protected
 * constructor is how a concrete subclass hands over the four views.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class IncludeImMsgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  protected IncludeImMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, LinearLayout messageLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The FrameLayout argument, named container, is stored as imButton.
    this.imButton = container;
    this.icon = icon;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
  }

  public static IncludeImMsgBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeImMsgBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that include_im_msg maps to a subclass of this type; the view must be that
    // layout's root.
    return (IncludeImMsgBinding)bind(component, view, R.layout.include_im_msg);
  }

  @NonNull
  public static IncludeImMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root still has to be attached by the caller.
    return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeImMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // When attachToParent is false, the container is used only for layout params.
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeImMsgBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (IncludeImMsgBinding)inflateInternal(inflater, R.layout.include_im_msg, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static IncludeImMsgBinding inflateWithComponentNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeImMsgBinding)inflateInternal(inflater, R.layout.include_im_msg, null, false, component);
  }
}
