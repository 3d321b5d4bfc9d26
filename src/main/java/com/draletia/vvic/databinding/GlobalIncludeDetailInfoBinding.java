/*
 * Holds typed references to the views of the global detail info include layout,
 * R.layout.global_include_detail_info, with no bindable variables. Callers either inflate that
 * layout through an inflate overload or wrap an existing tree with bind. Both routes end in a
 * ViewDataBinding call with that layout id. Most constructor parameter names differ from the
 * fields they fill, so each field's content is fixed by the argument's position in the list.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

/**
 * Abstract, so inflate and bind return a subclass instance. It carries only final view fields.
 */
public abstract class GlobalIncludeDetailInfoBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout mediaContainer;

  @androidx.annotation.NonNull
  public final ImageView promotionBanner;

  @androidx.annotation.NonNull
  public final ImageView bannerImage;

  @androidx.annotation.NonNull
  public final ImageView lackTag;

  @androidx.annotation.NonNull
  public final ImageView rightArrow;

  @androidx.annotation.NonNull
  public final LinearLayout dotLayout;

  @androidx.annotation.NonNull
  public final LinearLayout rightContainer;

  @androidx.annotation.NonNull
  public final ProgressBar downloadProgress;

  @androidx.annotation.NonNull
  public final RecyclerView mediaRecycler;

  @androidx.annotation.NonNull
  public final RecyclerView skuIndicatorRecycler;

  @androidx.annotation.NonNull
  public final Space spacer;

  @androidx.annotation.NonNull
  public final TextView imageIndicator;

  @androidx.annotation.NonNull
  public final TextView subtitleText;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final TextView buyButton;

  protected GlobalIncludeDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout infoLayout,
      ImageView coverImage, ImageView thumbImage, ImageView badgeImage, ImageView arrowImage,
      LinearLayout leftContainer, LinearLayout rightContainer, ProgressBar progressBar,
      RecyclerView tagList, RecyclerView detailList, Space spacer, TextView titleText,
      TextView subtitleText, TextView priceText, TextView buyButton) {
    // Each field is final and written exactly once, so assigning buyButton before the others has
    // no effect on the result.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.rootLayout = rootLayout;
    // By position, infoLayout goes to mediaContainer, coverImage to promotionBanner, thumbImage to
    // bannerImage and badgeImage to lackTag.
    this.mediaContainer = infoLayout;
    this.promotionBanner = coverImage;
    this.bannerImage = thumbImage;
    this.lackTag = badgeImage;
    this.rightArrow = arrowImage;
    // leftContainer fills dotLayout and progressBar fills downloadProgress. rightContainer keeps
    // its own name.
    this.dotLayout = leftContainer;
    this.rightContainer = rightContainer;
    this.downloadProgress = progressBar;
    // tagList is stored as mediaRecycler and detailList as skuIndicatorRecycler. Both are
    // RecyclerView, so passing them in the wrong order still compiles but swaps the two fields.
    this.mediaRecycler = tagList;
    this.skuIndicatorRecycler = detailList;
    this.spacer = spacer;
    // The titleText argument becomes imageIndicator. subtitleText and priceText map to fields of
    // the same name.
    this.imageIndicator = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @androidx.annotation.NonNull
  public static GlobalIncludeDetailInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GlobalIncludeDetailInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static GlobalIncludeDetailInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates global_include_detail_info under root. It is attached only when attachToRoot is
    // true.
    return (GlobalIncludeDetailInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.global_include_detail_info, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static GlobalIncludeDetailInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return (GlobalIncludeDetailInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.global_include_detail_info, null, false, component);
  }

  public static GlobalIncludeDetailInfoBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalIncludeDetailInfoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Wraps a view already inflated from global_include_detail_info. The cast depends on that
    // layout id matching.
    return (GlobalIncludeDetailInfoBinding)ViewDataBinding.bind(component, view, R.layout.global_include_detail_info);
  }
}
