/*
 * Exposes the size detail include layout: a root constraint layout, two side images, two linear
 * layouts stored as serviceButton and buyButton, six size text views, and a bindable Context
 * variable. The static factories resolve to R.layout.global_include_detail_size through the base
 * bind and inflateInternal. The constructor stores each view it is given, renaming the two linear
 * layout parameters as it does so.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;

public abstract class GlobalIncludeDetailSizeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Bindable Context for layout expressions; this is the binding's own variable, distinct from the
   * views' context, which comes from getRoot().getContext().
   */
  @Bindable
  protected Context context;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout serviceButton;

  @NonNull
  public final LinearLayout buyButton;

  /**
   * sizeText1 to sizeText6 share a type and are told apart only by the order in which they reach
   * the constructor.
   */
  @NonNull
  public final TextView sizeText1;

  @NonNull
  public final TextView sizeText2;

  @NonNull
  public final TextView sizeText3;

  @NonNull
  public final TextView sizeText4;

  @NonNull
  public final TextView sizeText5;

  @NonNull
  public final TextView sizeText6;

  /**
   * The constructor parameters are named layoutLeft and layoutRight, but they are stored as
   * serviceButton and buyButton, so position rather than name decides which field each view lands
   * in.
   */
  protected GlobalIncludeDetailSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageLeft, ImageView imageRight,
      LinearLayout layoutLeft, LinearLayout layoutRight, TextView sizeText1, TextView sizeText2,
      TextView sizeText3, TextView sizeText4, TextView sizeText5, TextView sizeText6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.serviceButton = layoutLeft;
    this.buyButton = layoutRight;
    this.sizeText1 = sizeText1;
    this.sizeText2 = sizeText2;
    this.sizeText3 = sizeText3;
    this.sizeText4 = sizeText4;
    this.sizeText5 = sizeText5;
    this.sizeText6 = sizeText6;
  }

  /**
   * Abstract so the concrete binding decides how the context is stored and which expressions are
   * refreshed after it changes.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    // May return null even while every view field is set, because it reads only the bindable
    // field.
    return context;
  }

  public static GlobalIncludeDetailSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalIncludeDetailSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on global_include_detail_size mapping to this binding type for the given
    // root.
    return (GlobalIncludeDetailSizeBinding)bind(component, view, R.layout.global_include_detail_size);
  }

  @NonNull
  public static GlobalIncludeDetailSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlobalIncludeDetailSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalIncludeDetailSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false takes only layout parameters from root.
    return (GlobalIncludeDetailSizeBinding)inflateInternal(inflater, R.layout.global_include_detail_size, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GlobalIncludeDetailSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the top view's layout_ attributes are not applied at this point.
    return (GlobalIncludeDetailSizeBinding)inflateInternal(inflater, R.layout.global_include_detail_size, null, false, component);
  }
}
