/*
 * Exposes final handles to the views of item_stall_home_linear_layout, including its
 * ConstraintLayout root, together with static bind and inflate entry points. Overloads without a
 * component obtain DataBindingUtil's default and delegate. As a result every path ends in
 * ViewDataBinding's bind or inflateInternal for this layout id, with the result cast to this
 * abstract type. The protected constructor is the single place where a subclass hands over the
 * views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

/**
 * Abstract, so callers get a concrete instance from the static methods below rather than by
 * construction.
 */
public abstract class ItemStallHomeLinearLayoutBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, so callers can change its constraints without casting.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GoodsPriceView goodsPrice;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TagTextView tagText;

  /**
   * Views arrive in field declaration order, with tagText last after the four TextViews. A
   * subclass calling this must keep that order, since many parameters share a type and a swap
   * would compile.
   */
  protected ItemStallHomeLinearLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, GoodsPriceView goodsPrice,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage, ImageView sixthImage, ImageView seventhImage, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TagTextView tagText) {
    // _localFieldCount is handed to ViewDataBinding untouched before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.goodsPrice = goodsPrice;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.tagText = tagText;
  }

  /**
   * Uses the default component, matching the deprecated two-argument form called with
   * DataBindingUtil.getDefaultComponent().
   */
  public static ItemStallHomeLinearLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}, which uses the DataBindingComponent returned by
   * {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  public static ItemStallHomeLinearLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast holds only if the binding built for
    // item_stall_home_linear_layout extends this class.
    return (ItemStallHomeLinearLayoutBinding)bind(component, view, R.layout.item_stall_home_linear_layout);
  }

  /**
   * Example path: inflate(inflater) calls inflate(inflater, default), which calls
   * inflateInternal(inflater, layout, null, false, default), so the root comes back detached.
   */
  @NonNull
  public static ItemStallHomeLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the intended parent even with attachToParent false, so the root's layout parameters are
   * built for that container.
   */
  @NonNull
  public static ItemStallHomeLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static ItemStallHomeLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The only call in this class that receives a caller-chosen parent; every other inflate path
    // gives null or forwards here.
    return (ItemStallHomeLinearLayoutBinding)inflateInternal(inflater, R.layout.item_stall_home_linear_layout, parent, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static ItemStallHomeLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root to a view hierarchy
    // itself.
    return (ItemStallHomeLinearLayoutBinding)inflateInternal(inflater, R.layout.item_stall_home_linear_layout, null, false, component);
  }
}
