/*
 * Collects the views of the activity_search_topic_direct layout into final fields: an app bar with
 * a collapsing toolbar and toolbar, a title bar with a RelativeLayout behind it, three image
 * views, two linear layouts, three PopupFilterView filters, a pull-to-refresh staggered grid,
 * three text views and a VVICStateView. An instance comes from inflating that layout or from
 * binding a view already inflated from it, and every path reaches ViewDataBinding with the one
 * layout id before casting to this class. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(); the ones taking a component are deprecated.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class SearchTopicDirectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  /**
   * Filled from the constructor parameter relativeLayout, so it is the only field whose name
   * differs from its argument.
   */
  @NonNull
  public final RelativeLayout titleBarBackground;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final PopupFilterView filterViewFirst;

  @NonNull
  public final PopupFilterView filterViewSecond;

  @NonNull
  public final PopupFilterView filterViewThird;

  @NonNull
  public final PullToRefreshStaggeredGridView pullToRefreshGridView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Takes eighteen views and assigns them in declaration order; several neighbouring arguments
   * share a type, such as the three image, filter and text views, so a swapped argument would
   * compile and bind the wrong view.
   */
  protected SearchTopicDirectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView imageViewFirst, ImageView imageViewSecond,
      ImageView imageViewThird, LinearLayout linearLayoutFirst, RelativeLayout relativeLayout,
      LinearLayout linearLayoutSecond, PopupFilterView filterViewFirst,
      PopupFilterView filterViewSecond, PopupFilterView filterViewThird,
      PullToRefreshStaggeredGridView pullToRefreshGridView, TitleBar titleBar, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbarLayout, TextView textViewFirst,
      TextView textViewSecond, TextView textViewThird, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.linearLayoutFirst = linearLayoutFirst;
    this.titleBarBackground = relativeLayout;
    this.linearLayoutSecond = linearLayoutSecond;
    this.filterViewFirst = filterViewFirst;
    this.filterViewSecond = filterViewSecond;
    this.filterViewThird = filterViewThird;
    this.pullToRefreshGridView = pullToRefreshGridView;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.stateView = stateView;
  }

  @NonNull
  public static SearchTopicDirectBinding inflateSearchTopicDirect(
      @NonNull LayoutInflater inflater) {
    // Starts the chain with the default component and inflates with no parent, so the activity
    // content is not attached anywhere.
    return inflateSearchTopicDirect(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTopicDirectBinding inflateSearchTopicDirect(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the container and attachToRoot true to add the inflated tree to it directly; with false
    // the container only supplies layout parameters.
    return inflateSearchTopicDirect(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchTopicDirectBinding inflateSearchTopicDirect(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Every inflate overload ends here; inflateInternal selects the binding for this layout id,
    // which is what makes the cast valid.
    return (SearchTopicDirectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_topic_direct, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SearchTopicDirectBinding inflateSearchTopicDirect(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Behaves like a null root with attachToRoot false, so the root element's layout_ attributes
    // are not applied.
    return (SearchTopicDirectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_topic_direct, null, false, bindingComponent);
  }

  public static SearchTopicDirectBinding bindSearchTopicDirect(@NonNull View view) {
    // For a view tree already inflated from activity_search_topic_direct; the default component is
    // added before delegating.
    return bindSearchTopicDirect(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTopicDirectBinding bindSearchTopicDirect(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The lookup is keyed by the layout id, so a view built from another layout does not come back
    // as this class.
    return (SearchTopicDirectBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_search_topic_direct);
  }
}
