/*
 * Gives typed access to the fragment_g_i_s_recommend_layout layout: a background image, a
 * FilterMenuLayout, a PullToRefreshStaggeredGridView, a state view and one nested binding. The
 * nested GoodsInStockFilterLayoutBinding is passed to the constructor like the views and kept for
 * the binding's whole life. Instances are created through the inflate overloads or bind. Each of
 * these ends in ViewDataBinding with the same layout resource and, unless the caller supplies a
 * component, DataBindingUtil's default one.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public abstract class FragmentGisRecommendBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FilterMenuLayout filterMenu;

  @NonNull
  public final PullToRefreshStaggeredGridView refreshGrid;

  /**
   * Held as a nested GoodsInStockFilterLayoutBinding rather than a view, so its children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final GoodsInStockFilterLayoutBinding contentLayout;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Takes the nested binding as an argument next to the views and keeps it in a final field, so
   * its views stay reachable through it.
   */
  protected FragmentGisRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, FilterMenuLayout filterMenu,
      PullToRefreshStaggeredGridView refreshGrid, GoodsInStockFilterLayoutBinding contentLayout,
      VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage=backgroundImage;
    this.filterMenu=filterMenu;
    this.refreshGrid=refreshGrid;
    this.contentLayout=contentLayout;
    this.stateView=stateView;
  }

  @NonNull
  public static FragmentGisRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGisRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller places it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_g_i_s_recommend_layout, null, false, component);
  }

  @NonNull
  public static FragmentGisRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGisRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_g_i_s_recommend_layout, root, attachToRoot, component);
  }

  public static FragmentGisRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGisRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of this layout's binding.
    return (FragmentGisRecommendBinding) ViewDataBinding.bind(component, view, R.layout.fragment_g_i_s_recommend_layout);
  }
}
