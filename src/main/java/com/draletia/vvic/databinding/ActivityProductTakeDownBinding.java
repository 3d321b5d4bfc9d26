/*
 * Wraps the views of the activity_product_take_down layout plus one bindable activity reference,
 * on top of the data binding base class. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass must supply setActivity, while getActivity only reads the protected field that the
 * subclass writes.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductTakeDownActivity;

public abstract class ActivityProductTakeDownBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  protected ProductTakeDownActivity activity;

  /**
   * Each parameter is stored in the field of the same name; firstText and secondText share a type,
   * so passing them in swapped order still compiles but exposes the wrong views.
   */
  protected ActivityProductTakeDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frameLayout, PullToRefreshRecyclerView recyclerView,
      VVICStateView stateView, TitleBar titleBar, TextView firstText, TextView secondText) {
    // The base class receives the root view and the local field count before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setActivity(@Nullable ProductTakeDownActivity activity);

  @Nullable
  public ProductTakeDownActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityProductTakeDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes a null root and attachToRoot false, so the caller must
    // place binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductTakeDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductTakeDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; a non-null root with false only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_take_down, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProductTakeDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_take_down, null, false, component);
  }

  public static ActivityProductTakeDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductTakeDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_product_take_down.
    return (ActivityProductTakeDownBinding)bind(component, view, R.layout.activity_product_take_down);
  }
}
