/*
 * Holds final handles to the views of the item_sr_first_ad_grid layout and the static factories
 * that produce them. Each bind and inflate overload that lacks a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a two- or four-argument form. That form
 * passes the layout id to ViewDataBinding and casts the result back to this abstract type. A
 * concrete subclass supplies the views through the protected constructor, which stores each one
 * unchanged.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

/**
 * Abstract, so instances come only from a subclass, reached here through bind or inflate.
 */
public abstract class ItemSrFirstAdGridBinding extends ViewDataBinding {
  @NonNull
  public final CardConstraintLayout cardLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GoodsPriceView goodsPrice;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Typed as CustomSizeImageView, unlike the other images, so its own methods need no cast.
   */
  @NonNull
  public final CustomSizeImageView customImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final CardQuickShadeView quickShadeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoTextView autoText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TagTextView tagText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Declared as a plain View, so any view class in the layout fits this handle.
   */
  @NonNull
  public final View divider;

  /**
   * The argument order must match what the subclass passes: _localFieldCount goes straight to
   * ViewDataBinding, and the views follow in field order. Many neighbouring parameters share a
   * type, so a swapped pair would still compile.
   */
  protected ItemSrFirstAdGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardConstraintLayout cardLayout, FrameLayout frameLayout, GoodsPriceView goodsPrice,
      ImageView firstImage, ImageView secondImage, CustomSizeImageView customImage,
      ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage,
      LinearLayout firstLayout, LinearLayout secondLayout, CardQuickShadeView quickShadeView,
      RecyclerView recyclerView, AutoTextView autoText, TextView firstText, TextView secondText,
      TagTextView tagText, TextView thirdText, TextView fourthText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.frameLayout = frameLayout;
    this.goodsPrice = goodsPrice;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.customImage = customImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.quickShadeView = quickShadeView;
    this.recyclerView = recyclerView;
    this.autoText = autoText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tagText = tagText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  /**
   * Forwards to the two-argument bind with the default component, so callers need no
   * DataBindingComponent of their own.
   */
  public static ItemSrFirstAdGridBinding bind(@NonNull View view) {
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
  public static ItemSrFirstAdGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding ViewDataBinding creates for item_sr_first_ad_grid is
    // a subclass of this type.
    return (ItemSrFirstAdGridBinding)bind(component, view, R.layout.item_sr_first_ad_grid);
  }

  /**
   * Chains through inflate(inflater, component) and ends in inflateInternal with a null parent and
   * attachToParent false, so the returned root is not added to any view group.
   */
  @NonNull
  public static ItemSrFirstAdGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the inflated root is added to parent. With false, parent only lends
   * layout parameters and the caller adds the root later.
   */
  @NonNull
  public static ItemSrFirstAdGridBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemSrFirstAdGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and view lookup happen in inflateInternal; this overload only adds the layout id
    // and the cast.
    return (ItemSrFirstAdGridBinding)inflateInternal(inflater, R.layout.item_sr_first_ad_grid, parent, attachToParent, component);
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
  public static ItemSrFirstAdGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container supplies layout parameters for the inflated root.
    return (ItemSrFirstAdGridBinding)inflateInternal(inflater, R.layout.item_sr_first_ad_grid, null, false, component);
  }
}
