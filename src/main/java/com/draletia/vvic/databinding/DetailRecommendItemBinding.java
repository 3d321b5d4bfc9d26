/*
 * Keeps typed references to the six views of the detail_recommend_item layout: a price view, a
 * cover image, a square image, a spacer and two text labels. Static factories either inflate that
 * layout or bind to a view already inflated from it. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both keyed by
 * R.layout.detail_recommend_item. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor is protected and the class abstract, so
 * callers obtain instances through these factories.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public abstract class DetailRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final SquareImageView squareImage;

  @NonNull
  public final Space spaceGap;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelPrice;

  /**
   * Hands the component, root view and local field count to ViewDataBinding, then stores each view
   * once in a final field, so the references stay fixed for the life of the binding.
   */
  protected DetailRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoodsPriceView priceView, ImageView imageCover, SquareImageView squareImage, Space spaceGap,
      TextView labelTitle, TextView labelPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.imageCover = imageCover;
    this.squareImage = squareImage;
    this.spaceGap = spaceGap;
    this.labelTitle = labelTitle;
    this.labelPrice = labelPrice;
  }

  @NonNull
  public static DetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with a null parent and attachToRoot false,
    // so the returned root has no parent layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this overload inside adapters: passing the parent with attachToRoot false lets the
    // parent supply layout params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailRecommendItemBinding>inflateInternal(inflater, R.layout.detail_recommend_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailRecommendItemBinding>inflateInternal(inflater, R.layout.detail_recommend_item, null, false, component);
  }

  public static DetailRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailRecommendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id to
    // this type.
    return (DetailRecommendItemBinding)bind(component, view, R.layout.detail_recommend_item);
  }
}
