/*
 * Binds the item_sr_product_line layout, a product row, to one search-result product. The row
 * holds a price view, a tag text view, a shade card view, seven image views and ten text views
 * inside nested frame, constraint and linear layouts. A caller inflates the layout or wraps an
 * existing view, then passes the product to setProduct. Because setProduct is abstract, what it
 * does with mProduct and the views belongs to the concrete subclass. getProduct only reads
 * mProduct back.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

/**
 * Every view field is final and assigned once in the constructor, so a binding always points at
 * the views of the layout it was created from.
 */
public abstract class ProductLineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ConstraintLayout contentLayout;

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
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final CardQuickShadeView cardQuickShadeView;

  @NonNull
  public final AutoTextView autoTextView;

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

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TagTextView tagTextView;

  @NonNull
  public final ConstraintLayout detailLayout;

  @Bindable
  protected ProductSearchResult.Product mProduct;

  /**
   * detailLayout is the last parameter but is assigned first. Java only requires each final field
   * to be assigned exactly once before the constructor returns, so assignment order has no effect.
   * What matters is that callers pass the views in this parameter order.
   */
  protected ProductLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, FrameLayout frameLayout2, ConstraintLayout contentLayout,
      GoodsPriceView goodsPriceView, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      LinearLayout leftLayout, ConstraintLayout rightLayout, LinearLayout tagLayout,
      CardQuickShadeView cardQuickShadeView, AutoTextView autoTextView, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TagTextView tagTextView, ConstraintLayout detailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.contentLayout = contentLayout;
    this.goodsPriceView = goodsPriceView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.tagLayout = tagLayout;
    this.cardQuickShadeView = cardQuickShadeView;
    this.autoTextView = autoTextView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.tagTextView = tagTextView;
  }

  /**
   * Accepts null, per its annotation. Storing the value and refreshing the row are left to the
   * implementing subclass.
   */
  public abstract void setProduct(@Nullable ProductSearchResult.Product product);

  @Nullable
  public ProductSearchResult.Product getProduct() {
    // Returns the field unchanged. It is null until something assigns it, so callers must check
    // before reading product data.
    return mProduct;
  }

  @NonNull
  public static ProductLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the row's root layout params from XML are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For adapter rows, pass the RecyclerView as parent with attachToParent false: the parent
    // supplies layout params and the adapter adds the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ProductLineBinding>inflateInternal(inflater, R.layout.item_sr_product_line, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ProductLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductLineBinding>inflateInternal(inflater, R.layout.item_sr_product_line, null, false, component);
  }

  public static ProductLineBinding bind(@NonNull View view) {
    // The view must come from item_sr_product_line, or the cast in the next overload does not
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductLineBinding)bind(component, view, R.layout.item_sr_product_line);
  }
}
