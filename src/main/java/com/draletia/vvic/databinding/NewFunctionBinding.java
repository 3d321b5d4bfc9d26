/*
 * Typed holder for activity_new_function. It exposes a pull-to-refresh list, a state view and a
 * title bar, plus one bindable variable holding the hosting activity. The activity is written
 * through an abstract setter implemented in a concrete subclass and read back through getActivity.
 * Every static factory resolves to the same layout id through inflateInternal or the base bind
 * helper.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.NewFunctionActivity;

public abstract class NewFunctionBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshRecyclerView listView;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This is null until setActivity runs, because the constructor leaves it unset.
   */
  @Bindable
  protected NewFunctionActivity mActivity;

  /**
   * The three views are assigned in the order they are passed, and the super call must come first
   * with _localFieldCount forwarded unchanged.
   */
  protected NewFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshRecyclerView listView, VVICStateView stateView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  /**
   * The concrete subclass provides the body, and getActivity exposes the result through mActivity.
   */
  public abstract void setActivity(@Nullable NewFunctionActivity activity);

  @Nullable
  public NewFunctionActivity getActivity() {
    // Returns the stored activity directly, or null if none was set.
    return mActivity;
  }

  @NonNull
  public static NewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root whose XML layout params stay unresolved until
    // the caller attaches it.
    return (NewFunctionBinding)inflateInternal(inflater, R.layout.activity_new_function, null, false, component);
  }

  @NonNull
  public static NewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // True adds the result to root at once, while false uses root only for layout params. The
    // layout id is named only in the deprecated overloads.
    return (NewFunctionBinding)inflateInternal(inflater, R.layout.activity_new_function, root, attachToRoot, component);
  }

  public static NewFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is of this type only when the view came from activity_new_function.
    return (NewFunctionBinding)bind(component, view, R.layout.activity_new_function);
  }
}
