/*
 * Binds one row of the shop_verify_account_manage_warehousing_detail_rv_item layout: an image, a
 * linear layout, six text views and a bindable item entity. Inflate factories build a new row, and
 * bind factories attach to an existing one. Both routes reach ViewDataBinding with the same layout
 * id. The row data flows in through setItem, which is abstract here, and back out through getItem,
 * which returns the protected field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopWarehousingDetailListEntity;

public abstract class ShopVerifyAccountManageWarehousingDetailRvItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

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

  @NonNull
  public final TextView textView6;

  /**
   * Bindable marks this as an observable property for layout expressions; the constructor leaves
   * it null, so getItem returns null until something assigns it.
   */
  @Bindable
  protected ShopWarehousingDetailListEntity.Item item;

  /**
   * Receives the eight views from the inflated row. Six parameters share the TextView type and are
   * matched only by position, so the argument order must match the assignments below.
   */
  protected ShopVerifyAccountManageWarehousingDetailRvItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView imageView, LinearLayout linearLayout,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Abstract, so storing the entity and refreshing the row is left to the implementing subclass;
   * null is accepted.
   */
  public abstract void setItem(@Nullable ShopWarehousingDetailListEntity.Item item);

  /**
   * Returns the field exactly as stored, including null before any assignment.
   */
  @Nullable
  public ShopWarehousingDetailListEntity.Item getItem() {
    return item;
  }

  @NonNull
  public static ShopVerifyAccountManageWarehousingDetailRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToRoot false. A RecyclerView adapter usually calls the
    // three-argument form with the parent instead, so that layout params are correct.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopVerifyAccountManageWarehousingDetailRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopVerifyAccountManageWarehousingDetailRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Single inflation point for this row layout; passing root with attachToRoot false lets root
    // supply layout params without attaching the row.
    return ViewDataBinding.<ShopVerifyAccountManageWarehousingDetailRvItemBinding>inflateInternal(inflater, R.layout.shop_verify_account_manage_warehousing_detail_rv_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopVerifyAccountManageWarehousingDetailRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShopVerifyAccountManageWarehousingDetailRvItemBinding>inflateInternal(inflater, R.layout.shop_verify_account_manage_warehousing_detail_rv_item, null, false, component);
  }

  public static ShopVerifyAccountManageWarehousingDetailRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopVerifyAccountManageWarehousingDetailRvItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the general ViewDataBinding into this row binding.
    return (ShopVerifyAccountManageWarehousingDetailRvItemBinding)bind(component, view, R.layout.shop_verify_account_manage_warehousing_detail_rv_item);
  }
}
