/*
 * Binds the fragment_looking_same_new_content layout. This is a CardView, a pull-to-refresh
 * staggered grid, three TextViews, a VVICStateView and a nested header binding. The inflate
 * factories call ViewDataBinding.inflateInternal with that layout id, and the bind factories call
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * Callers reach the header's views through headerBinding instead of through fields on this class.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridPassivationView;
import com.draletia.vvic.R;

public abstract class FragmentLookingSameNewContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final PullToRefreshStaggeredGridPassivationView passivationGrid;

  /**
   * Typed as another binding rather than a View, so the header's views are reached through that
   * object's own fields, for example headerBinding.someField.
   */
  @NonNull
  public final LookingSameNewTabBinding headerBinding;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Views are stored under the same names in the order given. headerBinding must be an already
   * created LookingSameNewTabBinding, since the constructor only keeps the reference.
   */
  protected FragmentLookingSameNewContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView,
      PullToRefreshStaggeredGridPassivationView passivationGrid,
      LookingSameNewTabBinding headerBinding, TextView textFirst, TextView textSecond,
      TextView textThird, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.passivationGrid = passivationGrid;
    this.headerBinding = headerBinding;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.stateView = stateView;
  }

  @NonNull
  public static FragmentLookingSameNewContentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Default component, with no parent, through the component-taking overload.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLookingSameNewContentBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLookingSameNewContentBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // R here is the imported com.draletia.vvic.R; the layout id chosen decides which view tree
    // inflateInternal builds.
    return ViewDataBinding.<FragmentLookingSameNewContentBinding>inflateInternal(inflater, R.layout.fragment_looking_same_new_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLookingSameNewContentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless form: root null and attachToRoot false, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentLookingSameNewContentBinding>inflateInternal(inflater, R.layout.fragment_looking_same_new_content, null, false, component);
  }

  public static FragmentLookingSameNewContentBinding bindView(@NonNull View view) {
    // Its result is not marked @NonNull; the view passed in should be the root of
    // fragment_looking_same_new_content.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLookingSameNewContentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast matches only when the binding found for this layout id is of this class.
    return (FragmentLookingSameNewContentBinding)bind(component, view, R.layout.fragment_looking_same_new_content);
  }
}
