/*
 * Binds item_im_order_inquiry_message to an OrderDetail held in mInquiry and exposes its avatar,
 * five numbered TextViews and root ConstraintLayout. The concrete subclass implements setInquiry;
 * getInquiry here only reads the shared field. Instances come from inflate, which builds
 * R.layout.item_im_order_inquiry_message, or from bind on an existing view of that layout.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.im.customcard.OrderDetail;
import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;

public abstract class ItemImOrderInquiryMessageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Backing field for the inquiry variable; nothing in this class assigns it, and getInquiry reads
   * it.
   */
  @Bindable
  protected OrderDetail mInquiry;

  /**
   * Declared after mInquiry but passed last to the constructor; only the argument position matters
   * for wiring.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The five TextViews are positional: textView1 to textView5 must be passed in that order, or
   * each field points at a different view.
   */
  protected ItemImOrderInquiryMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatarImage, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass owns storing the OrderDetail, null included, and refreshing the views.
   */
  public abstract void setInquiry(@Nullable OrderDetail inquiry);

  @Nullable
  public OrderDetail getInquiry() {
    // Null when nothing has assigned mInquiry.
    return mInquiry;
  }

  @NonNull
  public static ItemImOrderInquiryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImOrderInquiryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImOrderInquiryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the message layout and returns its binding, cast through the type argument.
    return ViewDataBinding.<ItemImOrderInquiryMessageBinding>inflateInternal(inflater, R.layout.item_im_order_inquiry_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemImOrderInquiryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImOrderInquiryMessageBinding>inflateInternal(inflater, R.layout.item_im_order_inquiry_message, null, false, component);
  }

  public static ItemImOrderInquiryMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImOrderInquiryMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this view and layout id.
    return (ItemImOrderInquiryMessageBinding)bind(component, view, R.layout.item_im_order_inquiry_message);
  }
}
