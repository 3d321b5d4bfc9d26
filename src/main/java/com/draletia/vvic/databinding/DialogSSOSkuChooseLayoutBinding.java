/*
 * Keeps the views of the dialog_s_s_o_sku_choose_layout layout in public final fields. These
 * include two ImageViews, two LinearLayouts, three RecyclerViews, several TextViews, a price view,
 * a nested scroll view and a WebView. Static factories inflate that layout or attach to an
 * existing root, always through ViewDataBinding's inflateInternal or bind. When no component is
 * given they use DataBindingUtil.getDefaultComponent(). The constructor maps positionally named
 * parameters onto differently named fields, so a subclass must supply views in parameter order,
 * not field order.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.draletia.vvic.R;

public abstract class DialogSSOSkuChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPlatformService;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvTabMain;

  @NonNull
  public final TextView tvArtNo;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final VVICNestedScrollView scrollView;

  @NonNull
  public final ImageView ivPromotionLabel;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final TextView tvTabDetail;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView rvSizes;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final WebView webView;

  /**
   * Parameters are named by position, not purpose: contentLayout becomes serviceLayout, firstImage
   * ivClose, secondImage ivPromotionLabel, and fourthText and fifthText become tvArtNo and
   * tvSelected. Swapping two arguments of the same type still compiles but wires the wrong view
   * into a field.
   */
  protected DialogSSOSkuChooseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, GoodsPriceView priceView,
      ImageView firstImage, ImageView secondImage, LinearLayout firstLayout,
      LinearLayout secondLayout, VVICNestedScrollView scrollView, RecyclerView firstRecycler,
      RecyclerView secondRecycler, RecyclerView thirdRecycler, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, TextView seventhText, TextView eighthText, WebView webView) {
    // The call to super has to come before the field stores, and _localFieldCount is forwarded
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceLayout = contentLayout;
    this.ivClose = firstImage;
    this.llPlatformService = firstLayout;
    this.rvImages = firstRecycler;
    this.tvTabMain = firstText;
    this.tvArtNo = fourthText;
    this.tvSelected = fifthText;
    this.priceView = priceView;
    this.scrollView = scrollView;
    this.ivPromotionLabel = secondImage;
    this.llService = secondLayout;
    this.rvColors = secondRecycler;
    this.tvTabDetail = secondText;
    // seventhText is stored in tvConfirm while the next line stores sixthText in tvCancel, so the
    // text parameters do not follow the order of the fields.
    this.tvConfirm = seventhText;
    this.tvCancel = sixthText;
    this.rvSizes = thirdRecycler;
    this.tvShopName = thirdText;
    this.eighthText = eighthText;
    this.webView = webView;
  }

  @NonNull
  public static DialogSSOSkuChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSSOSkuChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back without a parent, so add it to a window or container after inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_s_s_o_sku_choose_layout, null, false, component);
  }

  @NonNull
  public static DialogSSOSkuChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses the parent only to build
    // the root's layout parameters and does not add the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSSOSkuChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_s_s_o_sku_choose_layout, root, attachToRoot, component);
  }

  public static DialogSSOSkuChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSSOSkuChooseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this view and layout id is a
    // DialogSSOSkuChooseLayoutBinding.
    return (DialogSSOSkuChooseLayoutBinding)bind(component, view, R.layout.dialog_s_s_o_sku_choose_layout);
  }
}
