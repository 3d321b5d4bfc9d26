/*
 * Gives typed references to the views of the activity_global_image_search_result layout: an
 * image-crop area, a view pager, a sliding-up panel, a collapsing app bar with toolbar and title,
 * and a state view. It also carries one bindable property holding a
 * GlobalImageSearchResultActivity. getActivity reads that property, while setActivity is left
 * abstract here for a concrete subclass to implement. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.imgcrop.CropFrameLayout;
import com.lorlavik.lib.ui.imgcrop.CropImageView3;
import com.lorlavik.lib.ui.imgcrop.CropWapperRelativeLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.slidinguppanel.SlidingUpPanelLayout;
import com.lorlavik.lib.ui.view.SlideCoordinatorLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalImageSearchResultActivity;

public abstract class GlobalImageSearchResultBinding extends ViewDataBinding {
  /**
   * View fields are final and set only in the constructor, so the references stay fixed for the
   * life of the binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CropImageView3 cropImage;

  @NonNull
  public final SlideCoordinatorLayout slidingCoordinator;

  @NonNull
  public final CropFrameLayout cropFrame;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CropWapperRelativeLayout cropWrapper;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so only View methods are available on divider without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final VVICStateView stateView;

  @Bindable
  protected GlobalImageSearchResultActivity mActivity;

  /**
   * Parameters arrive in the same order as the fields are declared; same-typed neighbours such as
   * leftImage and rightImage would swap silently if the order changed.
   */
  protected GlobalImageSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CropImageView3 cropImage, SlideCoordinatorLayout slidingCoordinator,
      CropFrameLayout cropFrame, ImageView leftImage, ImageView rightImage, ViewPager2 viewPager,
      CropWapperRelativeLayout cropWrapper, RelativeLayout contentLayout, RecyclerView recyclerView,
      SlidingUpPanelLayout slidingPanel, TitleBar titleBar, androidx.appcompat.widget.Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView titleText, View divider,
      VVICStateView stateView) {
    // Must run first; ViewDataBinding keeps the component, the root and the local field count that
    // sizes its observer tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cropImage = cropImage;
    this.slidingCoordinator = slidingCoordinator;
    this.cropFrame = cropFrame;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.viewPager = viewPager;
    this.cropWrapper = cropWrapper;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.slidingPanel = slidingPanel;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.divider = divider;
    this.stateView = stateView;
  }

  public abstract void setActivity(@Nullable GlobalImageSearchResultActivity Activity);

  @Nullable
  public GlobalImageSearchResultActivity getActivity() {
    // Returns the field as it stands, so callers must handle null before any activity has been
    // set.
    return mActivity;
  }

  @NonNull
  public static GlobalImageSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With root null the view is inflated unattached and attachToRoot has no effect; with a root and
   * attachToRoot true, the view is added to root immediately.
   */
  @NonNull
  public static GlobalImageSearchResultBinding inflate(
      @NonNull LayoutInflater inflater,@Nullable ViewGroup root,  boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalImageSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a binding typed as this class for the fixed layout id; the component
    // argument may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_image_search_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GlobalImageSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_image_search_result, null, false, component);
  }

  /**
   * Binds an existing view tree, which must be rooted at activity_global_image_search_result,
   * using the default component.
   */
  public static GlobalImageSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalImageSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type; the layout id
    // decides the class returned.
    return (GlobalImageSearchResultBinding)bind(component, view, R.layout.activity_global_image_search_result);
  }
}
