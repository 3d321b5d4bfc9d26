/*
 * Holds typed references to the views of the dialog_global_cart_select_attrs layout and provides
 * static factories that either inflate that layout or bind to a root that is already inflated, all
 * through ViewDataBinding. Each factory without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated WithComponent partner. As a result, the layout
 * id appears only in those partners' inflateInternal and bind calls. The fields are final and are
 * set once in the constructor.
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

/**
 * Abstract, so callers get instances only from the static factories, which return the subclass the
 * data binding runtime creates for this layout.
 */
public abstract class DialogGlobalCartSelectAttrsBinding extends ViewDataBinding {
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
   public final TextView textLabel;

   /**
    * Views are assigned to fields by parameter position, and both selector views and several text
    * views share a type, so a swapped argument still compiles but binds the wrong view.
    * localFieldCount only goes to ViewDataBinding, which sizes its table of observed fields from
    * it.
    */
   protected DialogGlobalCartSelectAttrsBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageClose, ImageView imageCover, SquareImageView imageProduct, ImageView imageSelected, LinearLayout layoutColor, LinearLayout layoutSize, ShopCartSelectAttrsView viewColorSelector, ShopCartSelectAttrsView viewSizeSelector, TextView textPrice, SkuNumEditLayout skuNumEdit, TextView textStock, TextView textName, TextView textConfirm, TextView textLabel) {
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
      this.textLabel = textLabel;
   }

   /**
    * root must come from inflating dialog_global_cart_select_attrs, because bindViewWithComponent
    * casts whatever bind returns for that layout id.
    */
   public static DialogGlobalCartSelectAttrsBinding bindView(@NonNull View root) {
      return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
   }

   /**
    * With a non-null root and attachToRoot false, root only lends layout parameters; with true,
    * the inflated tree is also added to root.
    */
   @NonNull
   public static DialogGlobalCartSelectAttrsBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates with a null parent and no attachment, and inflateLayout still routes through this
    * method despite the deprecation mark.
    */
   @NonNull
   @Deprecated
   public static DialogGlobalCartSelectAttrsBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (DialogGlobalCartSelectAttrsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_global_cart_select_attrs, null, false, bindingComponent);
   }

   @NonNull
   public static DialogGlobalCartSelectAttrsBinding inflateLayout(@NonNull LayoutInflater inflater) {
      return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogGlobalCartSelectAttrsBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
      return (DialogGlobalCartSelectAttrsBinding) bind(bindingComponent, root, R.layout.dialog_global_cart_select_attrs);
   }

   @Deprecated
   @NonNull
   public static DialogGlobalCartSelectAttrsBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (DialogGlobalCartSelectAttrsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_global_cart_select_attrs, root, attachToRoot, bindingComponent);
   }
}
