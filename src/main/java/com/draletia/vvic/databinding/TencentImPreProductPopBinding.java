/*
 * Binds the tencent_im_pre_product_pop layout to one GoodsItemEntity variable and exposes its
 * image views and four text views. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. A concrete subclass
 * implements setData.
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

import app.im.customcard.GoodsItemEntity;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;

public abstract class TencentImPreProductPopBinding extends ViewDataBinding {
  /**
   * Backing value for the layout's data variable; getData returns whatever setData last stored, or
   * null before the first call.
   */
  @Bindable
  protected GoodsItemEntity data;

  @NonNull
  public final ImageView imageView;

  /**
   * A Material Components image view, used where the layout applies a shape to the image.
   */
  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * The four TextView arguments are matched only by position, so their order must follow the
   * fields.
   */
  protected TencentImPreProductPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ShapeableImageView shapeImageView,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.shapeImageView = shapeImageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Abstract, so the concrete binding decides how the item reaches the layout's expressions; null
   * is accepted.
   */
  public abstract void setData(@Nullable GoodsItemEntity data);

  @Nullable
  public GoodsItemEntity getData() {
    return data;
  }

  @NonNull
  public static TencentImPreProductPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached through the component overload, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TencentImPreProductPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TencentImPreProductPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<TencentImPreProductPopBinding>inflateInternal(inflater, R.layout.tencent_im_pre_product_pop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TencentImPreProductPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TencentImPreProductPopBinding>inflateInternal(inflater, R.layout.tencent_im_pre_product_pop, null, false, component);
  }

  public static TencentImPreProductPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TencentImPreProductPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding returned for tencent_im_pre_product_pop.
    return (TencentImPreProductPopBinding)bind(component, view, R.layout.tencent_im_pre_product_pop);
  }
}
