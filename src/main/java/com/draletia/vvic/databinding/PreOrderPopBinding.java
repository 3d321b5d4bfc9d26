/*
 * Typed holder for a popup layout that shows one order detail. It keeps a plain image, a shapeable
 * image and six text views as final fields, and holds one bindable variable of type OrderDetail.
 * The item is written through the abstract setItem, implemented in a concrete subclass, and read
 * back through getItem. All static factories resolve to the same layout through the base-class
 * helpers.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;

import app.im.customcard.OrderDetail;

public abstract class PreOrderPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * This is the Material ShapeableImageView, so corner shaping is set on this view rather than on
   * imageView.
   */
  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * This is a separate TextView from priceText; the two are assigned independently, and the layout
   * decides how they relate.
   */
  @NonNull
  public final TextView originText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView supplyText;

  /**
   * This is null until setItem stores a value, since the constructor does not set it.
   */
  @Bindable
  protected OrderDetail mItem;

  /**
   * The two image views come first and then the six TextViews. Because all six share one type,
   * passing them out of order compiles but fills the wrong fields.
   */
  protected PreOrderPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ShapeableImageView shapeImageView, TextView titleText, TextView priceText,
      TextView originText, TextView tagText, TextView stockText, TextView supplyText) {
    // The super call must come first, and _localFieldCount is forwarded unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.shapeImageView = shapeImageView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.originText = originText;
    this.tagText = tagText;
    this.stockText = stockText;
    this.supplyText = supplyText;
  }

  /**
   * The body is in the concrete subclass, and the value passed can be read back through getItem.
   */
  public abstract void setItem(@Nullable OrderDetail item);

  @Nullable
  public OrderDetail getItem() {
    // Returns the stored OrderDetail directly, or null when unset.
    return mItem;
  }

  @NonNull
  public static PreOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null when none was registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PreOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This builds a detached view tree with no parent to resolve its root layout params, so the
    // popup host must place it.
    return (PreOrderPopBinding)inflateInternal(inflater, R.layout.tencent_im_pre_order_pop, null, false, component);
  }

  @NonNull
  public static PreOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PreOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // params.
    return (PreOrderPopBinding)inflateInternal(inflater, R.layout.tencent_im_pre_order_pop, root, attachToRoot, component);
  }

  public static PreOrderPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PreOrderPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this popup's layout.
    return (PreOrderPopBinding)bind(component, view, R.layout.tencent_im_pre_order_pop);
  }
}
