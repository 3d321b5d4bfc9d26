/*
 * Gives typed access to nine views of the item_submit_order_shop_express_pos layout, including a
 * MeasureRecyclerView from the lorlavik UI library, and supplies static bind and inflate
 * factories. Every factory passes that one layout id to ViewDataBinding.bind or inflateInternal,
 * so a binding from these methods always describes that layout. A concrete subclass fills all nine
 * final fields once, through the protected constructor.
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

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public abstract class ItemSubmitOrderShopExpressPosBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as MeasureRecyclerView rather than RecyclerView, so code using this field can call that
   * class's own methods without a cast.
   */
  @NonNull
  public final MeasureRecyclerView recyclerView;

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
   * Five TextViews arrive as textView1 to textView5 and each goes to the field with the matching
   * number. Java requires the super call to run before any field is assigned.
   */
  protected ItemSubmitOrderShopExpressPosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView imageView,
      LinearLayout linearLayout, MeasureRecyclerView recyclerView, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  public static ItemSubmitOrderShopExpressPosBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSubmitOrderShopExpressPosBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSubmitOrderShopExpressPosBinding>bind(bindingComponent, rootView, R.layout.item_submit_order_shop_express_pos);
  }

  @NonNull
  public static ItemSubmitOrderShopExpressPosBinding inflate(@NonNull LayoutInflater inflater) {
    // When the root will sit inside a parent such as a RecyclerView, prefer the three-argument
    // overload with that parent and attachToRoot false. It keeps the root's layout_ attributes,
    // which this no-parent overload drops.
    return inflateWithComponent(inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubmitOrderShopExpressPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSubmitOrderShopExpressPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same inflation as the three-argument overload, but with an explicit component in place of
    // DataBindingUtil's default.
    return ViewDataBinding.<ItemSubmitOrderShopExpressPosBinding>inflateInternal(inflater, R.layout.item_submit_order_shop_express_pos, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSubmitOrderShopExpressPosBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSubmitOrderShopExpressPosBinding>inflateInternal(inflater, R.layout.item_submit_order_shop_express_pos, null, false, bindingComponent);
  }
}
