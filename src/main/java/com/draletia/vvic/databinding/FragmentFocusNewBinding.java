/*
 * Exposes the views of the fragment_focus_new layout as public final fields: app bar, collapsing
 * toolbar, filter view, several LinearLayouts, a pull-to-refresh list, a horizontal list and a
 * state view. It also holds a FocusNewFragment variable marked @Bindable. Static factories inflate
 * the layout or attach to an existing root through ViewDataBinding, and they fall back to
 * DataBindingUtil.getDefaultComponent() when no component is passed. A caller first obtains an
 * instance from inflate or bind and then calls setFragment, which the concrete subclass
 * implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.CustomConstraintLayoutInVP2;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.fragment.FocusNewFragment;

public abstract class FragmentFocusNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final PopupFilterView filterView;

  @NonNull
  public final HorizonRecyclerView horizonRecycler;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final LinearLayout timeFilterLayout;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout marketFilterLayout;

  @NonNull
  public final PullToRefreshRecyclerView refreshRecycler;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final CustomConstraintLayoutInVP2 viewPagerContainer;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Written only by the concrete subclass when setFragment is called.
   */
  @Bindable
  protected FocusNewFragment mFragment;

  /**
   * Views are passed by position, and each one is stored in the field of the same name except two:
   * secondLayout goes to marketFilterLayout and seventhLayout goes to timeFilterLayout.
   */
  protected FragmentFocusNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CustomConstraintLayoutInVP2 viewPagerContainer, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, View divider, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
      LinearLayout fifthLayout, LinearLayout sixthLayout, LinearLayout seventhLayout,
      PopupFilterView filterView, PullToRefreshRecyclerView refreshRecycler,
      HorizonRecyclerView horizonRecycler, VVICStateView stateView,
      CollapsingToolbarLayout collapsingToolbar, TextView firstText, TextView secondText,
      TextView thirdText) {
    // The superclass receives the binding component, the root view and _localFieldCount unchanged,
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.viewPagerContainer = viewPagerContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.divider = divider;
    this.firstLayout = firstLayout;
    // The second LinearLayout argument feeds marketFilterLayout, so a subclass that reorders its
    // LinearLayout arguments would wire a different layout here without any compile error.
    this.marketFilterLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    // The seventh LinearLayout argument becomes timeFilterLayout, and there is no field named
    // seventhLayout.
    this.timeFilterLayout = seventhLayout;
    this.filterView = filterView;
    this.refreshRecycler = refreshRecycler;
    this.horizonRecycler = horizonRecycler;
    this.stateView = stateView;
    this.collapsingToolbar = collapsingToolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static FragmentFocusNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root belongs to no view tree and has
    // no parent-derived layout parameters, so the caller attaches it, typically as a fragment's
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_focus_new, null, false, component);
  }

  @NonNull
  public static FragmentFocusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root at once. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_focus_new, root, attachToRoot, component);
  }

  public static FragmentFocusNewBinding bind(@NonNull View view) {
    // Use this overload when the view was already inflated from fragment_focus_new, for example a
    // view that some other code inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFocusNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that is returned for this view and layout id being of this
    // class.
    return (FragmentFocusNewBinding)bind(component, view, R.layout.fragment_focus_new);
  }

  public abstract void setFragment(@Nullable FocusNewFragment fragment);
}
