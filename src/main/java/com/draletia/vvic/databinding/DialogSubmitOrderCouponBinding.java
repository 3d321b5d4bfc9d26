/*
 * Gives typed access to the views of the dialog_submit_order_coupon layout, which combines an
 * AppBarLayout with a collapsing toolbar, a TitleBar, three RecyclerViews and a set of text views.
 * Instances come from inflate, which builds the layout, or from bind, which wraps a view that is
 * already inflated. The overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and hand it to the component-taking form. That form is the only one that passes the layout id to
 * ViewDataBinding. All fields are final and assigned once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * Abstract; callers get instances only from the static inflate and bind methods.
 */
public abstract class DialogSubmitOrderCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * couponList, usableList and unusableList are all RecyclerViews, so code that fills them must
   * pick the field by name, not by type.
   */
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final RecyclerView usableList;

  @NonNull
  public final RecyclerView unusableList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * An androidx Toolbar separate from titleBar. Both are exposed, and setting one does not affect
   * the other.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView noteText;

  /**
   * A plain View, with no widget-specific methods available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Views are taken by position. Several arguments share a type: ten TextViews, three
   * RecyclerViews, two ImageViews and two LinearLayouts. Keep the argument order and the field
   * order in step, or a view lands in the wrong field without any compile error.
   */
  protected DialogSubmitOrderCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout rootLayout, ImageView backIcon,
      ImageView shareIcon, LinearLayout bottomLayout, RelativeLayout headerLayout,
      LinearLayout contentLayout, RecyclerView couponList, RecyclerView usableList,
      RecyclerView unusableList, TitleBar titleBar, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbarLayout, TextView titleText, TextView subtitleText,
      TextView ruleText, TextView amountText, TextView confirmText, TextView cancelText,
      TextView discountText, TextView expireText, TextView noteText, View divider) {
    // Must come first; the base class stores the root view and the component before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.couponList = couponList;
    this.usableList = usableList;
    this.unusableList = unusableList;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ruleText = ruleText;
    this.amountText = amountText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.discountText = discountText;
    this.expireText = expireText;
    this.noteText = noteText;
    this.divider = divider;
  }

  /**
   * Inflates detached, with the default component. The caller must attach getRoot(), for example
   * as a dialog's content view.
   */
  @NonNull
  public static DialogSubmitOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is given and attachToRoot is true, the inflated tree becomes a child of root. If root
   * is null, the result stays detached whatever attachToRoot says.
   */
  @NonNull
  public static DialogSubmitOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubmitOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears here and in the two-argument form below. Both must name
    // dialog_submit_order_coupon, or the returned object will not match its fields.
    return ViewDataBinding.<DialogSubmitOrderCouponBinding>inflateInternal(inflater, R.layout.dialog_submit_order_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSubmitOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DialogSubmitOrderCouponBinding>inflateInternal(inflater, R.layout.dialog_submit_order_coupon, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from dialog_submit_order_coupon instead of inflating it
   * again.
   */
  public static DialogSubmitOrderCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubmitOrderCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base class's protected bind.
    return (DialogSubmitOrderCouponBinding)bind(component, view, R.layout.dialog_submit_order_coupon);
  }
}
