/*
 * Holds typed references to the views of the activity_global_favorites_search layout, plus a
 * bindable activity variable. Static factories either inflate that layout or attach to a view that
 * already exists. Every inflate overload ends in ViewDataBinding.inflateInternal and both bind
 * overloads end in ViewDataBinding.bind, so the layout id is used in only those three calls. The
 * setter for the activity variable is abstract and must be supplied by a concrete subclass, while
 * the getter is implemented here.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalFavoritesSearchActivity;

public abstract class ActivityGlobalFavoritesSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final PullToRefreshRecyclerView pullToRefreshRecyclerView;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Marked Bindable so it acts as an observable property for layout expressions; the constructor
   * never assigns it, so it is null until something sets it.
   */
  @Bindable
  protected GlobalFavoritesSearchActivity activity;

  /**
   * Takes views already found in the inflated hierarchy; _root and _localFieldCount pass to
   * ViewDataBinding unchanged, and each view goes into a final field, so these references stay
   * fixed for the life of the binding.
   */
  protected ActivityGlobalFavoritesSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, PullToRefreshRecyclerView pullToRefreshRecyclerView,
      VVICStateView stateView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.pullToRefreshRecyclerView = pullToRefreshRecyclerView;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  /**
   * Left abstract, so the way the activity is stored and the layout refreshed is decided by the
   * implementing subclass.
   */
  public abstract void setActivity(@Nullable GlobalFavoritesSearchActivity activity);

  @Nullable
  public GlobalFavoritesSearchActivity getActivity() {
    return activity;
  }

  /**
   * Delegates to the two-argument overload, which passes a null root and attachToRoot false, so
   * the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityGlobalFavoritesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGlobalFavoritesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation for this class ends here. With attachToRoot true the new hierarchy is added to
   * root; with false, root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityGlobalFavoritesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGlobalFavoritesSearchBinding>inflateInternal(inflater, R.layout.activity_global_favorites_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGlobalFavoritesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGlobalFavoritesSearchBinding>inflateInternal(inflater, R.layout.activity_global_favorites_search, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere from this same layout; it applies the default binding
   * component.
   */
  public static ActivityGlobalFavoritesSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalFavoritesSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ActivityGlobalFavoritesSearchBinding)bind(component, view, R.layout.activity_global_favorites_search);
  }
}
