/*
 * Binds ten views of the item_choose_qc_server_layout layout and provides static factories for it.
 * Constructor parameters carry generic names, and the constructor maps them by position onto the
 * named fields. Factories without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding's
 * three-argument bind with R.layout.item_choose_qc_server_layout.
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

import com.draletia.vvic.R;

public abstract class ItemChooseQcServerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout llPricePrompt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvPricePrompt;

  @NonNull
  public final TextView tvSuggestTips;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Mapping is positional: imageViewOne becomes ivCheck, imageViewTwo ivProductImg, linearLayout
   * llPricePrompt, textViewOne to textViewFive become tvPrice, tvOriginalPrice, tvFeeName,
   * tvPricePrompt and tvSuggestTips in that order, and view becomes vDivider. Reordering the five
   * TextView arguments still compiles yet mixes up those labels.
   */
  protected ItemChooseQcServerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewOne, ImageView imageViewTwo,
      ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textViewOne,
      TextView textViewTwo, TextView textViewThree, TextView textViewFour, TextView textViewFive,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = imageViewOne;
    this.ivProductImg = imageViewTwo;
    this.constraintLayout = constraintLayout;
    this.llPricePrompt = linearLayout;
    this.tvPrice = textViewOne;
    this.tvOriginalPrice = textViewTwo;
    this.tvFeeName = textViewThree;
    this.tvPricePrompt = textViewFour;
    this.tvSuggestTips = textViewFive;
    this.vDivider = view;
  }

  @NonNull
  public static ItemChooseQcServerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemChooseQcServerLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseQcServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent and attachToRoot pass through unchanged; with a null parent nothing is attached.
    return ItemChooseQcServerLayoutBinding.inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseQcServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseQcServerLayoutBinding>inflateInternal(inflater, R.layout.item_choose_qc_server_layout, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChooseQcServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the method above with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemChooseQcServerLayoutBinding>inflateInternal(inflater, R.layout.item_choose_qc_server_layout, null, false, component);
  }

  public static ItemChooseQcServerLayoutBinding bind(@NonNull View view) {
    // The default component may be null if none was ever installed.
    return ItemChooseQcServerLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseQcServerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Argument order (Object, View, int) selects ViewDataBinding's bind, so there is no recursion.
    return (ItemChooseQcServerLayoutBinding)bind(component, view, R.layout.item_choose_qc_server_layout);
  }
}
