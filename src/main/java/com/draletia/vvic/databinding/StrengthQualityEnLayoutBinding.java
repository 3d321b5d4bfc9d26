/*
 * Binds item_strength_quality_en_layout, a product card, to one SLZZProductEnInfoEntity.Item kept
 * in the bindable field mItem. The card holds a price view, image views, a bottom tag view, a tag
 * text view, a shade card view and a CustomSizeRelativeLayout exposed as ratioView. It also holds
 * left, center and right linear layouts, an auto text view and text views. A caller inflates the
 * layout or wraps an existing view, then passes the item to setItem. That method is abstract, so
 * its handling of mItem and the views lies with the concrete subclass, while getItem only reads
 * mItem.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SLZZProductEnInfoEntity;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.ProductCardBottomTagView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class StrengthQualityEnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GoodsPriceView goodsPriceView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ProductCardBottomTagView productCardBottomTagView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final CardQuickShadeView cardQuickShadeView;

  /**
   * Named ratioView, but filled from the constructor parameter customSizeLayout; search for both
   * names when tracing this view.
   */
  @NonNull
  public final CustomSizeRelativeLayout ratioView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final AutoTextView autoTextView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TagTextView tagTextView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @Bindable
  protected SLZZProductEnInfoEntity.Item mItem;

  /**
   * Each argument goes to the field of the same name, except customSizeLayout, which is stored in
   * ratioView. With this many same-typed TextView and ImageView parameters, a swapped argument
   * would compile but bind the wrong view, so argument order must follow this list.
   */
  protected StrengthQualityEnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, GoodsPriceView goodsPriceView, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ProductCardBottomTagView productCardBottomTagView, LinearLayout leftLayout,
      LinearLayout centerLayout, LinearLayout rightLayout, CardQuickShadeView cardQuickShadeView,
      CustomSizeRelativeLayout customSizeLayout, RelativeLayout relativeLayout, TextView textView1,
      AutoTextView autoTextView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TagTextView tagTextView, TextView textView6, TextView textView7,
      TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.goodsPriceView = goodsPriceView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.productCardBottomTagView = productCardBottomTagView;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.cardQuickShadeView = cardQuickShadeView;
    this.ratioView = customSizeLayout;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.autoTextView = autoTextView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tagTextView = tagTextView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Abstract; null is allowed by the annotation, and storing the item and updating the card are
   * left to the implementing subclass.
   */
  public abstract void setItem(@Nullable SLZZProductEnInfoEntity.Item item);

  @Nullable
  public SLZZProductEnInfoEntity.Item getItem() {
    // Returns the field unchanged. It is null until something assigns it, so readers must check
    // before using item data.
    return mItem;
  }

  @NonNull
  public static StrengthQualityEnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that passes a null parent and
    // attachToParent false, so the card root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StrengthQualityEnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In a list, pass the RecyclerView as parent with attachToParent false: the parent provides
    // layout params and the adapter adds the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StrengthQualityEnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate overloads meet here or in the next overload, and both pass
    // item_strength_quality_en_layout to inflateInternal.
    return ViewDataBinding.<StrengthQualityEnLayoutBinding>inflateInternal(inflater, R.layout.item_strength_quality_en_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static StrengthQualityEnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StrengthQualityEnLayoutBinding>inflateInternal(inflater, R.layout.item_strength_quality_en_layout, null, false, component);
  }

  public static StrengthQualityEnLayoutBinding bind(@NonNull View view) {
    // Fills in the default component; the view must have been inflated from
    // item_strength_quality_en_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StrengthQualityEnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding to this type, which holds only for a view of this layout.
    return (StrengthQualityEnLayoutBinding)bind(component, view, R.layout.item_strength_quality_en_layout);
  }
}
