/*
 * Binds the dialog_product_detail_menu layout: one icon and six text views, reached through final
 * fields that are set once at construction. Static factories either inflate the layout or bind to
 * an existing view. The plain factories fetch DataBindingUtil's default component and defer to the
 * deprecated WithComponent variants, which hold the only calls that name the layout id.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogProductDetailMenuBinding extends ViewDataBinding {
   @NonNull
   public final ImageView imageIcon;
   @NonNull
   public final TextView textOne;
   @NonNull
   public final TextView textTwo;
   @NonNull
   public final TextView textThree;
   @NonNull
   public final TextView textFour;
   @NonNull
   public final TextView textFive;
   @NonNull
   public final TextView textSix;

   /**
    * The six text views arrive in positional order, one to six. Because all of them share one
    * type, swapping two arguments would compile and silently attach the wrong view to a field.
    */
   protected DialogProductDetailMenuBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageIcon, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix) {
      super(bindingComponent, root, localFieldCount);
      this.imageIcon = imageIcon;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
      this.textFive = textFive;
      this.textSix = textSix;
   }

   /**
    * Works only for a root inflated from dialog_product_detail_menu, since bindViewWithComponent
    * casts the result of bind for that layout id to this type.
    */
   public static DialogProductDetailMenuBinding bindView(@NonNull View root) {
      return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DialogProductDetailMenuBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Passes a null parent and attachToRoot false, so the returned root stands alone and the caller
    * has to place it in a window or dialog.
    */
   @NonNull
   @Deprecated
   public static DialogProductDetailMenuBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (DialogProductDetailMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_detail_menu, null, false, bindingComponent);
   }

   @NonNull
   public static DialogProductDetailMenuBinding inflateLayout(@NonNull LayoutInflater inflater) {
      return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogProductDetailMenuBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
      return (DialogProductDetailMenuBinding) bind(bindingComponent, root, R.layout.dialog_product_detail_menu);
   }

   @Deprecated
   @NonNull
   public static DialogProductDetailMenuBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (DialogProductDetailMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_detail_menu, root, attachToRoot, bindingComponent);
   }
}
