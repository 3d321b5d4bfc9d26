/*
 * Wraps the activity_launch_advertise layout and exposes eight of its views as final fields: one
 * FrameLayout, three ImageViews, one LinearLayout and three TextViews. The bind overloads attach
 * to an existing root, and the inflate overloads build a new view tree. Every path ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_launch_advertise and, unless one
 * is given, DataBindingUtil's default component.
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

public abstract class ActivityLaunchAdvertiseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Arguments are stored by name only, so swapping two arguments of the same type, such as
   * imageView1 and imageView2, compiles but points the fields at the wrong views. The numbered
   * ImageView and TextView parameters must keep their order.
   */
  protected ActivityLaunchAdvertiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, LinearLayout linearLayout, TextView textView1, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public static ActivityLaunchAdvertiseBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLaunchAdvertiseBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which layout the root is expected to come from. The
    // default component is null when the app never set one, and the one-argument overload passes
    // that null through as is.
    return ViewDataBinding.<ActivityLaunchAdvertiseBinding>bind(bindingComponent, rootView, R.layout.activity_launch_advertise);
  }

  @NonNull
  public static ActivityLaunchAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLaunchAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once. With false, root only
    // supplies layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLaunchAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate overloads and inflateWithComponent meet here or in the line below, differing
    // only in the parent and attach flag they pass.
    return ViewDataBinding.<ActivityLaunchAdvertiseBinding>inflateInternal(inflater, R.layout.activity_launch_advertise, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLaunchAdvertiseBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLaunchAdvertiseBinding>inflateInternal(inflater, R.layout.activity_launch_advertise, null, false, bindingComponent);
  }
}
