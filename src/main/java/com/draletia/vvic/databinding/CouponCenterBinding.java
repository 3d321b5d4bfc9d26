/*
 * Gives typed access to the views of the activity_coupon_center layout: a title bar, two linear
 * layouts, six text views, a pull-to-refresh list with a RecyclerView, and a state view. inflate
 * creates the view tree from that layout and bind wraps one that already exists. The overloads
 * without a component supply DataBindingUtil's default one and forward to the deprecated forms,
 * which call ViewDataBinding.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class CouponCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterBarLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PullToRefreshRecyclerView refreshRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Arguments are matched only by position. The generic names firstText to sixthText map in order
   * to tvAll, tvDefault, tvDiscount, tvEndTime, tvFailure and tvUsed, so swapping two TextView
   * arguments compiles but binds the wrong view.
   */
  protected CouponCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, RecyclerView recyclerView,
      PullToRefreshRecyclerView refreshRecyclerView, TitleBar titleBar, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    // firstLayout is stored as filterBarLayout, while secondLayout keeps its name.
    this.filterBarLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.recyclerView = recyclerView;
    this.refreshRecyclerView = refreshRecyclerView;
    this.titleBar = titleBar;
    this.tvAll = firstText;
    this.tvDefault = secondText;
    this.tvDiscount = thirdText;
    this.tvEndTime = fourthText;
    this.tvFailure = fifthText;
    this.tvUsed = sixthText;
    this.stateView = stateView;
  }

  /**
   * Inflates with no parent and the default component by going through the two-argument overload.
   */
  @NonNull
  public static CouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_coupon_center through ViewDataBinding.inflateInternal; a given root supplies
   * layout parameters, and attachToRoot true also adds the new view to it.
   */
  @NonNull
  @Deprecated
  public static CouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_center, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_coupon_center, using the default component.
   */
  public static CouponCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create, and the cast to this type
    // relies on that id.
    return (CouponCenterBinding)ViewDataBinding.bind(component, view, R.layout.activity_coupon_center);
  }
}
