/*
 * Gives typed access to the views of the activity_after_sales_apply_return layout and to two
 * binding variables, an AfterSalesApplyReturnActivity and an ApplyForAfterSalesEntity. A caller
 * gets an instance from an inflate overload, which builds a new view tree, or from bind, which
 * wraps a root that is already inflated. Every path ends in ViewDataBinding with the same layout
 * resource. The view fields are final and set once in the constructor, while the two variables
 * change only through the abstract setters and are read back through the getters.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.AfterSalesApplyReturnActivity;
import com.draletia.vvic.entity.ApplyForAfterSalesEntity;

/**
 * Abstract, so instances come from a concrete subclass that supplies the two setters; callers
 * reach one only through the static inflate and bind methods.
 */
public abstract class ActivityAfterSalesApplyReturnBinding extends ViewDataBinding {

  @Bindable
  protected AfterSalesApplyReturnActivity mActivity;

  /**
   * Backs the entity variable, null until setEntity stores one; getEntity returns whatever was
   * last stored here.
   */
  @Bindable
  protected ApplyForAfterSalesEntity mEntity;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout refundLayout;

  @NonNull
  public final RelativeLayout exchangeLayout;

  @NonNull
  public final ConstraintLayout returnLayout;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView totalText;

  /**
   * Stores each resolved view in the field of the same name, matched by position. Many arguments
   * share the TextView type, so swapping two of them would still compile but would put views in
   * the wrong fields.
   */
  protected ActivityAfterSalesApplyReturnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText reasonEdit, FrameLayout container, ImageView addImage,
      ImageView deleteImage, ShapeableImageView productImage, ImageView arrowImage,
      LinearLayout photoLayout, LinearLayout reasonLayout, LinearLayout submitLayout,
      ConstraintLayout contentLayout, RelativeLayout refundLayout, RelativeLayout exchangeLayout,
      ConstraintLayout returnLayout, RecyclerView photoList, RecyclerView reasonList,
      VVICStateView stateView, TitleBar titleBar, EditText remarkEdit, TextView tipText,
      TextView amountText, TextView timeText, TextView statusText, TextView typeText,
      TextView nameText, TextView numberText, TextView orderText, TextView submitText,
      TextView cancelText, TextView hintText, TextView labelText, TextView totalText) {
    // Hands the binding component, root view and count of observed local fields to ViewDataBinding
    // before any field is assigned, as a Java super call must come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonEdit=reasonEdit;
    this.container=container;
    this.addImage=addImage;
    this.deleteImage=deleteImage;
    this.productImage=productImage;
    this.arrowImage=arrowImage;
    this.photoLayout=photoLayout;
    this.reasonLayout=reasonLayout;
    this.submitLayout=submitLayout;
    this.contentLayout=contentLayout;
    this.refundLayout=refundLayout;
    this.exchangeLayout=exchangeLayout;
    this.returnLayout=returnLayout;
    this.photoList=photoList;
    this.reasonList=reasonList;
    this.stateView=stateView;
    this.titleBar=titleBar;
    this.remarkEdit=remarkEdit;
    this.tipText=tipText;
    this.amountText=amountText;
    this.timeText=timeText;
    this.statusText=statusText;
    this.typeText=typeText;
    this.nameText=nameText;
    this.numberText=numberText;
    this.orderText=orderText;
    this.submitText=submitText;
    this.cancelText=cancelText;
    this.hintText=hintText;
    this.labelText=labelText;
    this.totalText=totalText;
  }

  /**
   * Has no body here; the subclass decides how the value reaches mActivity and the bound views,
   * and null is accepted.
   */
  public abstract void setActivity(@Nullable AfterSalesApplyReturnActivity activity);

  @Nullable
  public AfterSalesApplyReturnActivity getActivity() {
    return mActivity;
  }

  /**
   * Same contract as setActivity, applied to the entity variable.
   */
  public abstract void setEntity(@Nullable ApplyForAfterSalesEntity entity);

  @Nullable
  public ApplyForAfterSalesEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityAfterSalesApplyReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAfterSalesApplyReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must place it in a window or container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_after_sales_apply_return, null, false, component);
  }

  @NonNull
  public static ActivityAfterSalesApplyReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged, adding only DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAfterSalesApplyReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_after_sales_apply_return, root, attachToRoot, component);
  }

  public static ActivityAfterSalesApplyReturnBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating one; the view must be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSalesApplyReturnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind produced this layout's binding type for the view.
    return (ActivityAfterSalesApplyReturnBinding) ViewDataBinding.bind(component, view, R.layout.activity_after_sales_apply_return);
  }
}
