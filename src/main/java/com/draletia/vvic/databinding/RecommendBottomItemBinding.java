/*
 * Gives typed access to one item of the wp_recommend_bottom_item layout: a GoodsPriceView, three
 * image views (one of them a SquareImageView), an info LinearLayout and three TextViews. It
 * declares no bindable variables, so callers fill the views through these fields. The class name
 * does not follow the layout name, so look for wp_recommend_bottom_item when editing the layout.
 * As in the other bindings, inflate creates the item and bind wraps one that already exists.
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

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public abstract class RecommendBottomItemBinding extends ViewDataBinding {

  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final SquareImageView productImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView soldText;

  /**
   * Fields take the arguments by position. Reordering one list without the other puts views of the
   * same type into the wrong fields.
   */
  protected RecommendBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoodsPriceView priceView, ImageView thumbnailImage, ImageView badgeImage,
      SquareImageView productImage, LinearLayout infoLayout, TextView titleText,
      TextView priceText, TextView soldText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.thumbnailImage = thumbnailImage;
    this.badgeImage = badgeImage;
    this.productImage = productImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.soldText = soldText;
  }

  @NonNull
  public static RecommendBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list item, passing the parent with attachToRoot false gives the item its parent's
    // layout params without adding it. Adding the item is left to the container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates wp_recommend_bottom_item and returns this binding type for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wp_recommend_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, the layout_ attributes on the item's root are not applied as layout params,
    // so the item may get default sizes when it is added later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wp_recommend_bottom_item, null, false, component);
  }

  public static RecommendBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from wp_recommend_bottom_item.
    return (RecommendBottomItemBinding) ViewDataBinding.bind(component, view, R.layout.wp_recommend_bottom_item);
  }
}
