/*
 * Gives typed access to the views of the activity_global_main layout: three tab TextViews and a
 * ViewPager2, plus one bindable GlobalMainActivity variable that layout expressions can read. The
 * static inflate overloads build a new view tree from that layout, and bind wraps a tree that
 * already exists; both pass the work to ViewDataBinding. The view fields are final and set once in
 * the constructor, so callers can read them as soon as inflate or bind returns.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;

public abstract class ActivityGlobalMainBinding extends ViewDataBinding {

  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final TextView tabThree;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Java starts this field as null, so getActivity returns null until setActivity is called.
   */
  @Bindable
  protected GlobalMainActivity activity;

  protected ActivityGlobalMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabOne, TextView tabTwo, TextView tabThree, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.viewPager = viewPager;
  }

  @Nullable
  public GlobalMainActivity getActivity() {
    return activity;
  }

  /**
   * Abstract, so a concrete subclass supplies the body that stores the activity for the layout to
   * use.
   */
  public abstract void setActivity(@Nullable GlobalMainActivity activity);

  @NonNull
  public static ActivityGlobalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component, so
    // callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGlobalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGlobalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGlobalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false make the tree come back detached, with no layout params from a parent;
    // the caller must attach it, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_main, null, false, component);
  }

  public static ActivityGlobalMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalMainBinding bind(@NonNull View view, @Nullable Object component) {
    // bind does not inflate; the cast relies on the view having been inflated from
    // activity_global_main.
    return (ActivityGlobalMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_global_main);
  }
}
