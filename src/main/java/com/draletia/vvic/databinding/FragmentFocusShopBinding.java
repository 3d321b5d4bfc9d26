/*
 * Gives named access to the views of the fragment_focus_shop layout. These are three images, a
 * FilterMenuLayout, four LinearLayouts, a pull-to-refresh RecyclerView, three TextViews and a
 * VVICStateView. There is no bindable variable, so the binding only carries view references. The
 * static factories either inflate the layout, going through ViewDataBinding.inflateInternal, or
 * bind an already inflated view through ViewDataBinding.bind. The component-free overloads fill in
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;

public abstract class FragmentFocusShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final FilterMenuLayout filterMenu;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  /**
   * A PullToRefreshRecyclerView rather than a plain RecyclerView, despite the field name.
   */
  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvFilterText;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Arguments are stored by position. The parameter textFirst is stored under the field name
   * tvFilterText, while every other parameter keeps its own name.
   */
  protected FragmentFocusShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, FilterMenuLayout filterMenu,
      LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
      LinearLayout layoutFourth, PullToRefreshRecyclerView recyclerView, TextView textFirst,
      TextView textSecond, TextView textThird, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.filterMenu = filterMenu;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.recyclerView = recyclerView;
    // Renamed on assignment: the first TextView argument is exposed as tvFilterText, so no
    // textFirst field exists on this class.
    this.tvFilterText = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.stateView = stateView;
  }

  @NonNull
  public static FragmentFocusShopBinding inflateView(@NonNull LayoutInflater inflater) {
    // Default component, no parent and no attaching, by way of inflateViewWithComponent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFocusShopBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFocusShopBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot pass straight through, so a null root with attachToRoot true attaches
    // nothing.
    return ViewDataBinding.<FragmentFocusShopBinding>inflateInternal(inflater, com.draletia.vvic.R.layout.fragment_focus_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFocusShopBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attachToRoot; the returned view has no parent.
    return ViewDataBinding.<FragmentFocusShopBinding>inflateInternal(inflater, com.draletia.vvic.R.layout.fragment_focus_shop, null, false, component);
  }

  public static FragmentFocusShopBinding bindView(@NonNull View view) {
    // Not annotated @NonNull, unlike the inflate factories. Give it the root view of a
    // fragment_focus_shop layout.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFocusShopBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the fragment_focus_shop id and casts it to this class.
    return (FragmentFocusShopBinding)bind(component, view, com.draletia.vvic.R.layout.fragment_focus_shop);
  }
}
