/*
 * Binds the login_tips_layout layout, exposing a RelativeLayout and a TextView, and offers the
 * usual bind and inflate entry points, all of which reach ViewDataBinding with that one layout id.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class LoginTipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding first, then keeps
   * the two views in final fields that never change afterwards.
   */
  protected LoginTipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  public static LoginTipsLayoutBinding bind(@NonNull View rootView) {
    // Use this when the layout was inflated elsewhere. The root given must come from
    // login_tips_layout, since that is the id passed on to the base class.
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LoginTipsLayoutBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoginTipsLayoutBinding>bind(bindingComponent, rootView, R.layout.login_tips_layout);
  }

  @NonNull
  public static LoginTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller attaches the returned root itself, and the root's
    // layout_ attributes are not applied until it gets one.
    return inflateWithComponent(inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set; it is forwarded as is to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LoginTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoginTipsLayoutBinding>inflateInternal(inflater, R.layout.login_tips_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LoginTipsLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is fixed to null and attachToRoot to false here; the four-argument inflate is the
    // variant that accepts a parent.
    return ViewDataBinding.<LoginTipsLayoutBinding>inflateInternal(inflater, R.layout.login_tips_layout, null, false, bindingComponent);
  }
}
