/*
 * Gives typed access to the views of the activity_global_sign_info layout: an image, a title bar,
 * two text views and a ViewPager2. It also carries a bindable GlobalSignInfoActivity variable.
 * inflate and bind create or wrap the view tree, and the short overloads add DataBindingUtil's
 * default component before delegating.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalSignInfoActivity;

public abstract class GlobalSignInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only getActivity reads mActivity here, and setActivity is abstract, so a concrete subclass
   * decides how the value is stored; until something assigns it, the getter returns null.
   */
  @Bindable
  protected GlobalSignInfoActivity mActivity;

  protected GlobalSignInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TitleBar titleBar, TextView firstText, TextView secondText,
      ViewPager2 viewPager) {
    // The superclass takes the component, root and local field count, and then the five views are
    // stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.viewPager = viewPager;
  }

  public abstract void setActivity(@Nullable GlobalSignInfoActivity activity);

  @Nullable
  public GlobalSignInfoActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses no parent and the default component, and delegates to the two-argument overload.
   */
  @NonNull
  public static GlobalSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlobalSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads call ViewDataBinding.inflateInternal with
   * activity_global_sign_info, and the three-argument public form also ends here.
   */
  @NonNull
  @Deprecated
  public static GlobalSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_sign_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GlobalSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_sign_info, null, false, component);
  }

  public static GlobalSignInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalSignInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from activity_global_sign_info; the cast depends on that layout id
    // matching.
    return (GlobalSignInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_global_sign_info);
  }
}
