/*
 * Gives typed access to the views of the activity_small_orders_channel layout and holds a bindable
 * SmallOrdersChannelActivity. The views include an AppBarLayout, a CollapsingToolbarLayout, a
 * Toolbar, a popup filter, a pull-to-refresh staggered grid and a state view. inflate creates the
 * tree from the layout and bind wraps an existing one. The shorter overloads pass
 * DataBindingUtil's default component down to the deprecated forms that call ViewDataBinding.
 * Field names match the constructor parameters, so each argument lands in the like-named field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SmallOrdersChannelActivity;

public abstract class SmallOrdersChannelBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final PopupFilterView popupFilterView;

  @NonNull
  public final PullToRefreshStaggeredGridView refreshStaggeredGridView;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * setActivity is abstract and getActivity only returns this field, so the concrete subclass
   * decides whether and how it is updated; it reads null until assigned.
   */
  @Bindable
  protected SmallOrdersChannelActivity mActivity;

  /**
   * Fifteen views follow the three superclass arguments, and the three ImageView and three
   * TextView parameters are told apart only by position.
   */
  protected SmallOrdersChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout constraintLayout, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout,
      PopupFilterView popupFilterView, PullToRefreshStaggeredGridView refreshStaggeredGridView,
      VVICStateView stateView, TitleBar titleBar, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbarLayout, TextView textView1, TextView textView2,
      TextView textView3) {
    // The superclass is initialized first, and then each view is stored once in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.relativeLayout = relativeLayout;
    this.popupFilterView = popupFilterView;
    this.refreshStaggeredGridView = refreshStaggeredGridView;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * This is abstract, so the concrete binding supplies the implementation that fills mActivity.
   */
  public abstract void setActivity(@Nullable SmallOrdersChannelActivity activity);

  @Nullable
  public SmallOrdersChannelActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses no parent and the default component, through the two-argument overload.
   */
  @NonNull
  public static SmallOrdersChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters to the inflated view, and attachToRoot true also
   * adds it under root.
   */
  @NonNull
  public static SmallOrdersChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallOrdersChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_small_orders_channel with the given component, and the
    // three-argument form above also ends here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_small_orders_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmallOrdersChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_small_orders_channel, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_small_orders_channel, using the default component.
   */
  public static SmallOrdersChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallOrdersChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding.bind returns, and the cast to this
    // type depends on that match.
    return (SmallOrdersChannelBinding)ViewDataBinding.bind(component, view, R.layout.activity_small_orders_channel);
  }
}
