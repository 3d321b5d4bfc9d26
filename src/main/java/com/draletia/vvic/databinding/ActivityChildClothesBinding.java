/*
 * Holds typed references to every view of the activity_child_clothes layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * inflate paths end in ViewDataBinding.inflateInternal with the layout id, and the bind paths end
 * in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Each view is stored once in a final field by the
 * constructor, so callers can read fields such as staggeredGrid, stateView or the four filter
 * views directly after a factory returns.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;

/**
 * Abstract, so it cannot be created with new; callers get an instance from the static factories
 * below.
 */
public abstract class ActivityChildClothesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutRelative;

  @NonNull
  public final PopupFilterView filterFirst;

  @NonNull
  public final PopupFilterView filterSecond;

  @NonNull
  public final PopupFilterView filterThird;

  @NonNull
  public final PopupFilterView filterFourth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PullToRefreshStaggeredGridView staggeredGrid;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final VVICStateView stateView;

  /**
   * View arguments are matched by position, not by name. The parameters named textSecond through
   * textFifth fill the fields textFirst through textFourth, so anyone calling this must keep the
   * declared order.
   */
  protected ActivityChildClothesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout layoutContent, RelativeLayout layoutRelative,
      PopupFilterView filterFirst, PopupFilterView filterSecond, PopupFilterView filterThird,
      PopupFilterView filterFourth, RecyclerView recyclerView,
      PullToRefreshStaggeredGridView staggeredGrid, TitleBar titleBar, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView textSecond, TextView textThird,
      TextView textFourth, TextView textFifth, View viewFirst, View viewSecond,
      VVICStateView stateView) {
    // Java requires the super call first; it hands the component, the root view and the local
    // field count to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutContent = layoutContent;
    this.layoutRelative = layoutRelative;
    this.filterFirst = filterFirst;
    this.filterSecond = filterSecond;
    this.filterThird = filterThird;
    this.filterFourth = filterFourth;
    this.recyclerView = recyclerView;
    this.staggeredGrid = staggeredGrid;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    // The TextView fields are filled one step shifted from the parameter names: the first TextView
    // argument (textSecond) becomes textFirst, and the fourth (textFifth) becomes textFourth.
    this.textFirst = textSecond;
    this.textSecond = textThird;
    this.textThird = textFourth;
    this.textFourth = textFifth;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.stateView = stateView;
  }

  /**
   * Simplest entry point: default component and no parent, so the returned root view is not
   * attached to any ViewGroup yet.
   */
  @NonNull
  public static ActivityChildClothesBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChildClothesBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and otherwise forwards root and attachToRoot unchanged, so
    // attaching happens only when attachToRoot is true and root is non-null.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChildClothesBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChildClothesBinding>inflateInternal(inflater, com.draletia.vvic.R.layout.activity_child_clothes, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChildClothesBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent-taking variant with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<ActivityChildClothesBinding>inflateInternal(inflater, com.draletia.vvic.R.layout.activity_child_clothes, null, false, component);
  }

  public static ActivityChildClothesBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildClothesBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id is of this class, which holds when
    // the view came from activity_child_clothes.
    return (ActivityChildClothesBinding)bind(component, view, com.draletia.vvic.R.layout.activity_child_clothes);
  }
}
