/*
 * Holds the three views of the activity_strength_newest layout as final fields: a pull-to-refresh
 * staggered grid, a title bar and a VVICStateView. A caller either inflates that layout or binds a
 * view tree already inflated from it, and each route goes through ViewDataBinding with the same
 * layout id before the cast. The short overloads add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class StrengthNewestBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshStaggeredGridView pullToRefreshGridView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Stores the grid, title bar and state view under their own names; the remaining two arguments
   * only configure ViewDataBinding.
   */
  protected StrengthNewestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshStaggeredGridView pullToRefreshGridView, TitleBar titleBar,
      VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToRefreshGridView = pullToRefreshGridView;
    this.titleBar = titleBar;
    this.stateView = stateView;
  }

  @NonNull
  public static StrengthNewestBinding inflateStrengthNewest(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates detached, with a null parent and attachToRoot false.
    return inflateStrengthNewest(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StrengthNewestBinding inflateStrengthNewest(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateStrengthNewest(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StrengthNewestBinding inflateStrengthNewest(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns the binding tied to this layout id, so the cast holds; attachToRoot
    // true also places the tree inside root.
    return (StrengthNewestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_strength_newest, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static StrengthNewestBinding inflateStrengthNewest(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root means no container layout parameters are applied to the inflated root.
    return (StrengthNewestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_strength_newest, null, false, bindingComponent);
  }

  public static StrengthNewestBinding bindStrengthNewest(@NonNull View view) {
    // Binds an existing activity_strength_newest tree with the default component; the view must
    // come from that layout for the id lookup to give this class.
    return bindStrengthNewest(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StrengthNewestBinding bindStrengthNewest(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (StrengthNewestBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_strength_newest);
  }
}
