/*
 * Binds the activity_strength_quality_en layout: a collapsing app bar with a toolbar, a filter
 * menu, a pull-to-refresh staggered grid, a state view and a nested header binding. Two bindable
 * variables, a StrengthQualityEnActivity and a Context, are there for layout expressions to read.
 * Each stays null until its own setter runs, and the two are set independently. inflate builds the
 * tree from the layout id and bind wraps an existing tree, both through ViewDataBinding.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StrengthQualityEnActivity;

public abstract class ActivityStrengthQualityEnBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This field is held as a HeadStrengthQualityEnBinding rather than a View. The views of that
   * part of the layout are therefore reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final HeadStrengthQualityEnBinding toolbarContent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final FilterMenuLayout filterMenu;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PullToRefreshStaggeredGridView gridList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Java starts this as null, so getActivity returns null until setActivity is called.
   */
  @Bindable
  protected StrengthQualityEnActivity activity;

  /**
   * Kept apart from activity even though an activity is itself a Context. Setting one does not set
   * the other.
   */
  @Bindable
  protected Context context;

  /**
   * Views are assigned by position, and toolbarContent sits in the second slot between
   * appBarLayout and backImage. A new view must be added to the parameter list and the assignments
   * in the same place.
   */
  protected ActivityStrengthQualityEnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      HeadStrengthQualityEnBinding toolbarContent, ImageView backImage, ImageView shareImage,
      ImageView moreImage, FilterMenuLayout filterMenu, LinearLayout contentLayout,
      PullToRefreshStaggeredGridView gridList, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbarContent = toolbarContent;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.filterMenu = filterMenu;
    this.contentLayout = contentLayout;
    this.gridList = gridList;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.stateView = stateView;
  }

  @Nullable
  public StrengthQualityEnActivity getActivity() {
    return activity;
  }

  /**
   * Abstract, so a concrete subclass supplies the body that stores the activity for the layout.
   */
  public abstract void setActivity(@Nullable StrengthQualityEnActivity activity);

  @Nullable
  public Context getContext() {
    return context;
  }

  /**
   * Abstract like setActivity. It stores only the context, and getContext reads the field it
   * fills.
   */
  public abstract void setContext(@Nullable Context context);

  @NonNull
  public static ActivityStrengthQualityEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrengthQualityEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_strength_quality_en under root. attachToRoot decides
    // whether the tree is added to root or only takes its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_strength_quality_en, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStrengthQualityEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrengthQualityEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and false, the tree comes back detached, suited to setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_strength_quality_en, null, false, component);
  }

  public static ActivityStrengthQualityEnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStrengthQualityEnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_strength_quality_en, since
    // bind looks the binding up by that layout id.
    return (ActivityStrengthQualityEnBinding) ViewDataBinding.bind(component, view, R.layout.activity_strength_quality_en);
  }
}
