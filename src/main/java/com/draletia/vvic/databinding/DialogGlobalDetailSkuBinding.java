/*
 * Gives typed access to the views of the dialog_global_detail_sku layout and has no binding
 * variables. The inflate overloads build a new view tree and bind wraps an existing one. All of
 * them end in ViewDataBinding with the same layout resource, and the constructor fills each final
 * view field once.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;

public abstract class DialogGlobalDetailSkuBinding extends ViewDataBinding {

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SquareImageView squareImageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HorizonRecyclerView horizonList;

  @NonNull
  public final MeasureRecyclerView measureList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView artNoText;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds a view from the layout in its own field, separate from the binding root that the
   * constructor hands to super as _root and that getRoot returns.
   */
  @NonNull
  public final View root;

  /**
   * Stores each resolved view after the super call, matched by position. Several arguments share
   * the TextView type, so swapping two of them would compile but assign the wrong views.
   */
  protected DialogGlobalDetailSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexboxLayout, ImageView imageView, SquareImageView squareImageView,
      NestedScrollView scrollView, HorizonRecyclerView horizonList,
      MeasureRecyclerView measureList, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, FrameLayout frameContainer, View root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout=flexboxLayout;
    this.imageView=imageView;
    this.squareImageView=squareImageView;
    this.scrollView=scrollView;
    this.horizonList=horizonList;
    this.measureList=measureList;
    this.firstText=firstText;
    this.secondText=secondText;
    this.thirdText=thirdText;
    this.fourthText=fourthText;
    // The parameter named fifthText is stored in artNoText; there is no fifthText field, so code
    // that needs this view reads artNoText.
    this.artNoText=fifthText;
    this.frameContainer=frameContainer;
    this.root=root;
  }

  @NonNull
  public static DialogGlobalDetailSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGlobalDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Refers to R by its full name rather than through an import. With no parent given, the
    // inflated root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, com.draletia.vvic.R.layout.dialog_global_detail_sku, null, false, component);
  }

  @NonNull
  public static DialogGlobalDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGlobalDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; when attachToRoot is true the new tree is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, com.draletia.vvic.R.layout.dialog_global_detail_sku, root, attachToRoot, component);
  }

  public static DialogGlobalDetailSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGlobalDetailSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_global_detail_sku instance for this cast to hold.
    return (DialogGlobalDetailSkuBinding) ViewDataBinding.bind(component, view, com.draletia.vvic.R.layout.dialog_global_detail_sku);
  }
}
