/*
 * Gives typed access to the views of the dialog_shop_cart_select_attrs layout. Its field set
 * matches the global cart dialog's, plus a subtotal text and a note text, with a size result text
 * in place of a label. Static factories inflate the layout or bind an existing root. Those without
 * a component take DataBindingUtil's default and forward to deprecated WithComponent versions,
 * which alone pass the layout id to ViewDataBinding. Fields are final and set only in the
 * constructor.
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

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopCartSelectAttrsView;
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

public abstract class DialogShopCartSelectAttrsBinding extends ViewDataBinding {
   @NonNull
   public final ImageView imageClose;
   @NonNull
   public final ImageView imageCover;
   @NonNull
   public final SquareImageView imageProduct;
   @NonNull
   public final ImageView imageSelected;
   @NonNull
   public final LinearLayout layoutColor;
   @NonNull
   public final LinearLayout layoutSize;
   @NonNull
   public final ShopCartSelectAttrsView viewColorSelector;
   @NonNull
   public final ShopCartSelectAttrsView viewSizeSelector;
   @NonNull
   public final TextView textPrice;
   @NonNull
   public final SkuNumEditLayout skuNumEdit;
   @NonNull
   public final TextView textStock;
   @NonNull
   public final TextView textName;
   @NonNull
   public final TextView textConfirm;
   @NonNull
   public final TextView textSubtotal;
   @NonNull
   public final TextView textNote;
   /**
    * Filled from the constructor's last argument, which is named textLabel, so a caller passing
    * views by position must give this view last.
    */
   @NonNull
   public final TextView textSizeResult;

   /**
    * Views are assigned in parameter order to the fields in the same position. localFieldCount is
    * only forwarded to ViewDataBinding, which sizes its table of observed fields from it.
    */
   protected DialogShopCartSelectAttrsBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageClose, ImageView imageCover, SquareImageView imageProduct, ImageView imageSelected, LinearLayout layoutColor, LinearLayout layoutSize, ShopCartSelectAttrsView viewColorSelector, ShopCartSelectAttrsView viewSizeSelector, TextView textPrice, SkuNumEditLayout skuNumEdit, TextView textStock, TextView textName, TextView textConfirm, TextView textSubtotal, TextView textNote, TextView textLabel) {
      super(bindingComponent, root, localFieldCount);
      this.imageClose = imageClose;
      this.imageCover = imageCover;
      this.imageProduct = imageProduct;
      this.imageSelected = imageSelected;
      this.layoutColor = layoutColor;
      this.layoutSize = layoutSize;
      this.viewColorSelector = viewColorSelector;
      this.viewSizeSelector = viewSizeSelector;
      this.textPrice = textPrice;
      this.skuNumEdit = skuNumEdit;
      this.textStock = textStock;
      this.textName = textName;
      this.textConfirm = textConfirm;
      this.textSubtotal = textSubtotal;
      this.textNote = textNote;
      this.textSizeResult = textLabel;
   }

   /**
    * root must come from inflating dialog_shop_cart_select_attrs; bindViewWithComponent casts what
    * bind returns for that layout id to this type.
    */
   public static DialogShopCartSelectAttrsBinding bindView(@NonNull View root) {
      return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DialogShopCartSelectAttrsBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * inflateLayout still calls this method despite the deprecation, so both produce a root with a
    * null parent that is not attached anywhere.
    */
   @NonNull
   @Deprecated
   public static DialogShopCartSelectAttrsBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (DialogShopCartSelectAttrsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shop_cart_select_attrs, null, false, bindingComponent);
   }

   @NonNull
   public static DialogShopCartSelectAttrsBinding inflateLayout(@NonNull LayoutInflater inflater) {
      return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogShopCartSelectAttrsBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
      return (DialogShopCartSelectAttrsBinding) bind(bindingComponent, root, R.layout.dialog_shop_cart_select_attrs);
   }

   /**
    * With attachToRoot true, the inflated tree is added to root at once; with false, a non-null
    * root only lends layout parameters to it.
    */
   @Deprecated
   @NonNull
   public static DialogShopCartSelectAttrsBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (DialogShopCartSelectAttrsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shop_cart_select_attrs, root, attachToRoot, bindingComponent);
   }
}
