/*
 * Gives typed access to the views of the activity_product_detail_container layout, plus a bindable
 * Context. The views are a frame layout, six image views, two linear layouts, two constraint
 * layouts, a title bar, six text views and a state view. Fields carry the same names as the
 * constructor parameters, so each argument lands in the like-named field. inflate builds the tree
 * from the layout and bind wraps an existing one. The short overloads add DataBindingUtil's
 * default component and forward to the deprecated forms that call ViewDataBinding.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ProductDetailContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final VVICStateView stateView;

  /**
   * mContext is a bindable layout variable. setContext is abstract, so the subclass handles
   * storing it, and getContext returns whatever the field holds, which is null before a value is
   * set.
   */
  @Bindable
  protected Context mContext;

  /**
   * The six ImageView and six TextView parameters sit in runs, so only argument order tells them
   * apart; a swap compiles and binds the wrong view.
   */
  protected ProductDetailContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      ConstraintLayout firstConstraintLayout, ConstraintLayout secondConstraintLayout,
      TitleBar titleBar, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, VVICStateView stateView) {
    // The superclass is set up first with the component, root and local field count, and the view
    // fields follow in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.stateView = stateView;
  }

  /**
   * This is abstract, so the concrete binding defines how a new Context reaches mContext.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Delegates through the two-argument overload with the default component, giving a tree with no
   * parent.
   */
  @NonNull
  public static ProductDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the inflater applies that parent's layout parameters; attachToRoot true
   * also adds the new view to it.
   */
  @NonNull
  public static ProductDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_product_detail_container with the given component and
    // returns the binding typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_detail_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_detail_container, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_product_detail_container, using the default
   * component.
   */
  public static ProductDetailContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding.bind builds, and the cast to this type
    // relies on it.
    return (ProductDetailContainerBinding)ViewDataBinding.bind(component, view, R.layout.activity_product_detail_container);
  }
}
