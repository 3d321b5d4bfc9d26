/*
 * Exposes the global home fragment's card, title, three images, content column, staggered-grid
 * refresh view and state view as final fields, plus the child binding of an included message
 * header. Static factories either bind an existing root view or inflate
 * R.layout.fragment_global_home, and each overload passes down to the base class with that id.
 * Unlike the search binding, it declares no bindable variable, so callers drive the widgets
 * directly through these fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridPassivationView;
import com.draletia.vvic.R;

public abstract class FragmentGlobalHomeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  /**
   * A child binding for an included layout rather than a View, so the header's widgets are reached
   * through this object's own fields and its top view through getRoot.
   */
  @NonNull
  public final IncludeImMsgBinding headerBar;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PullToRefreshStaggeredGridPassivationView refreshView;

  @NonNull
  public final VVICStateView stateView;

  /**
   * imageLogo, imageIcon and imageBadge are consecutive ImageView arguments, so swapping them at a
   * call site still compiles but wires each field to the wrong widget.
   */
  protected FragmentGlobalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, IncludeImMsgBinding headerBar, ImageView imageLogo,
      ImageView imageIcon, ImageView imageBadge, LinearLayout contentLayout,
      PullToRefreshStaggeredGridPassivationView refreshView, VVICStateView stateView) {
    // The local field count goes to the base before any field assignment, matching the layout's
    // observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.headerBar = headerBar;
    this.imageLogo = imageLogo;
    this.imageIcon = imageIcon;
    this.imageBadge = imageBadge;
    this.contentLayout = contentLayout;
    this.refreshView = refreshView;
    this.stateView = stateView;
  }

  public static FragmentGlobalHomeBinding bind(@NonNull View view) {
    // Uses the registered default component, or null when none exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id yields this binding class for the given root view.
    return (FragmentGlobalHomeBinding)bind(component, view, R.layout.fragment_global_home);
  }

  @NonNull
  public static FragmentGlobalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGlobalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root at once; false lets root only shape the top
    // view's layout parameters.
    return (FragmentGlobalHomeBinding)inflateInternal(inflater, R.layout.fragment_global_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the top view's layout_ attributes are not applied here.
    return (FragmentGlobalHomeBinding)inflateInternal(inflater, R.layout.fragment_global_home, null, false, component);
  }
}
