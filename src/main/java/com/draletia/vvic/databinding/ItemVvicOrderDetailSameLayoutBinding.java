/*
 * Gives typed access to the ten views of the item_vvic_order_detail_same_layout layout: an image,
 * two linear containers, six text views and a divider. Static inflate overloads create the views
 * from R.layout.item_vvic_order_detail_same_layout, while bind attaches to a view tree that
 * already exists. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call into
 * ViewDataBinding. The binding keeps only the final view references set in the constructor.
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

import com.draletia.vvic.R;

public abstract class ItemVvicOrderDetailSameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The ten view arguments arrive in the same order as the fields, and each is stored once.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemVvicOrderDetailSameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout,
      TextView titleText, TextView priceText, TextView countText, TextView sizeText,
      TextView colorText, TextView statusText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.countText = countText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.statusText = statusText;
    this.divider = divider;
  }

  /**
   * Resolves as inflate, then the two-argument inflate with the default component, then
   * inflateInternal with a null root and attachToRoot false, giving a detached row view.
   */
  @NonNull
  public static ItemVvicOrderDetailSameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVvicOrderDetailSameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVvicOrderDetailSameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Shared end point of the three-argument inflate. The root and attachToRoot values pass
    // through unchanged, so a true attachToRoot with a non-null root adds the new tree to that
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vvic_order_detail_same_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemVvicOrderDetailSameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vvic_order_detail_same_layout, null, false, bindingComponent);
  }

  public static ItemVvicOrderDetailSameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from item_vvic_order_detail_same_layout, because the layout
   * id passed here selects the binding class.
   */
  @Deprecated
  public static ItemVvicOrderDetailSameLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemVvicOrderDetailSameLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_vvic_order_detail_same_layout);
  }
}
