/*
 * Typed holder for the chat screen's layout. It has two FrameLayout containers as final fields and
 * no bindable variables. Static inflate and bind overloads all resolve to activity_tencent_im_chat
 * through the base-class helpers.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class TencentImChatBinding extends ViewDataBinding {
  /**
   * Both containers start empty as far as this code goes, and callers fill them with their own
   * views or fragments.
   */
  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final FrameLayout rightLayout;

  /**
   * Both containers share the FrameLayout type, so passing them in the wrong order compiles but
   * swaps left and right.
   */
  protected TencentImChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftLayout, FrameLayout rightLayout) {
    // The base constructor runs first and receives _localFieldCount unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public static TencentImChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TencentImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached root, so its layout params are not resolved
    // against a container.
    return (TencentImChatBinding)inflateInternal(inflater, R.layout.activity_tencent_im_chat, null, false, component);
  }

  @NonNull
  public static TencentImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TencentImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // True attaches the view to root, and false uses root only for layout params.
    return (TencentImChatBinding)inflateInternal(inflater, R.layout.activity_tencent_im_chat, root, attachToRoot, component);
  }

  public static TencentImChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TencentImChatBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only when the view was inflated from activity_tencent_im_chat.
    return (TencentImChatBinding)bind(component, view, R.layout.activity_tencent_im_chat);
  }
}
