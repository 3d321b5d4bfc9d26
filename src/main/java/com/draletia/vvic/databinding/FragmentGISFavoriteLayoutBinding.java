/*
 * Holds references to the views of fragment_g_i_s_favorite_layout: a back image, a filter menu, a
 * pull-to-refresh staggered product grid, a state view and the binding of a nested layout. Static
 * factories inflate the layout or bind an existing root. The plain factories take
 * DataBindingUtil's default component and forward to deprecated WithComponent ones, which are the
 * only calls that name the layout id.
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

public abstract class FragmentGISFavoriteLayoutBinding extends ViewDataBinding {
   @NonNull
   public final ImageView imageBack;
   @NonNull
   public final FilterMenuLayout filterMenu;
   @NonNull
   public final PullToRefreshStaggeredGridView productGrid;
   /**
    * Holds a GoodsInStockFilterLayoutBinding rather than a view, so the views it covers are
    * reached through that object's own members, not through fields of this class.
    */
   @NonNull
   public final GoodsInStockFilterLayoutBinding emptyStateBinding;
   @NonNull
   public final VVICStateView stateView;

   /**
    * All five references are stored once and never reassigned. localFieldCount passes through to
    * ViewDataBinding, which sizes its table of observed fields from it.
    */
   protected FragmentGISFavoriteLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageBack, FilterMenuLayout filterMenu, PullToRefreshStaggeredGridView productGrid, GoodsInStockFilterLayoutBinding emptyStateBinding, VVICStateView stateView) {
      super(bindingComponent, root, localFieldCount);
      this.imageBack = imageBack;
      this.filterMenu = filterMenu;
      this.productGrid = productGrid;
      this.emptyStateBinding = emptyStateBinding;
      this.stateView = stateView;
   }

   public static FragmentGISFavoriteLayoutBinding bindView(@NonNull View root) {
      return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
   }

   /**
    * With a non-null root and attachToRoot false, root only lends layout parameters; with true,
    * the inflated tree is also added to root.
    */
   @NonNull
   public static FragmentGISFavoriteLayoutBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentGISFavoriteLayoutBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (FragmentGISFavoriteLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_g_i_s_favorite_layout, null, false, bindingComponent);
   }

   @NonNull
   public static FragmentGISFavoriteLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
      return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Casts whatever bind returns for this layout id, so root must have been inflated from
    * fragment_g_i_s_favorite_layout.
    */
   @Deprecated
   public static FragmentGISFavoriteLayoutBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
      return (FragmentGISFavoriteLayoutBinding) bind(bindingComponent, root, R.layout.fragment_g_i_s_favorite_layout);
   }

   @Deprecated
   @NonNull
   public static FragmentGISFavoriteLayoutBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (FragmentGISFavoriteLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_g_i_s_favorite_layout, root, attachToRoot, bindingComponent);
   }
}
