/*
 * Binds the item_sr_product_grid layout, a grid cell for a search result product. It keeps final
 * references to its containers, the product image and badge icons, three tag rows, price and shade
 * views, and text views for title, brand, size, seller, original price, sales, tag, shop,
 * discount, rating, stock and shipping. It also declares one bindable variable of type
 * ProductSearchResult.Product, written through setProduct, which a concrete subclass implements,
 * and read back through getProduct. Instances come from inflate or bind, whose shorter overloads
 * fill in DataBindingUtil's default component before delegating.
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

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class SearchProductGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout shadowLayout;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView freeShipIcon;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final CustomSizeImageView productImage;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout tagLayoutOne;

  @NonNull
  public final LinearLayout tagLayoutTwo;

  @NonNull
  public final LinearLayout tagLayoutThree;

  @NonNull
  public final CardConstraintLayout cardLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CardQuickShadeView quickShadeView;

  @NonNull
  public final AutoTextView titleText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TagTextView tagText;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView shipText;

  @Bindable
  protected ProductSearchResult.Product product;

  /**
   * All 29 views are matched by position, so a subclass must pass them in exactly this order; the
   * root and local field count go to ViewDataBinding.
   */
  protected SearchProductGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ConstraintLayout shadowLayout, FrameLayout imageContainer,
      GoodsPriceView priceView, ImageView vipIcon, ImageView freeShipIcon, ImageView hotIcon,
      CustomSizeImageView productImage, ImageView newIcon, ImageView flagIcon,
      ImageView badgeIcon, LinearLayout tagLayoutOne, LinearLayout tagLayoutTwo,
      LinearLayout tagLayoutThree, CardConstraintLayout cardLayout, LinearLayout bottomLayout,
      CardQuickShadeView quickShadeView, AutoTextView titleText, TextView brandText,
      TextView sizeText, TextView sellerText, TextView originPriceText, TextView salesText,
      TagTextView tagText, TextView shopText, TextView discountText, TextView ratingText,
      TextView stockText, TextView shipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.shadowLayout = shadowLayout;
    this.imageContainer = imageContainer;
    this.priceView = priceView;
    this.vipIcon = vipIcon;
    this.freeShipIcon = freeShipIcon;
    this.hotIcon = hotIcon;
    this.productImage = productImage;
    this.newIcon = newIcon;
    this.flagIcon = flagIcon;
    this.badgeIcon = badgeIcon;
    this.tagLayoutOne = tagLayoutOne;
    this.tagLayoutTwo = tagLayoutTwo;
    this.tagLayoutThree = tagLayoutThree;
    this.cardLayout = cardLayout;
    this.bottomLayout = bottomLayout;
    this.quickShadeView = quickShadeView;
    this.titleText = titleText;
    this.brandText = brandText;
    this.sizeText = sizeText;
    this.sellerText = sellerText;
    this.originPriceText = originPriceText;
    this.salesText = salesText;
    this.tagText = tagText;
    this.shopText = shopText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.stockText = stockText;
    this.shipText = shipText;
  }

  /**
   * Null is allowed, so layout expressions that read product have to cope with an empty value.
   */
  public abstract void setProduct(@Nullable ProductSearchResult.Product product);

  @Nullable
  public ProductSearchResult.Product getProduct() {
    // Returns whatever the subclass last stored in product, or null if nothing has been stored
    // yet.
    return product;
  }

  @NonNull
  public static SearchProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; the view is added to root only when root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_sr_product_grid and returns its binding; component supplies
    // binding adapters and may be null.
    return ViewDataBinding.<SearchProductGridBinding>inflateInternal(inflater, R.layout.item_sr_product_grid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view carries no layout params from a
    // parent.
    return ViewDataBinding.<SearchProductGridBinding>inflateInternal(inflater, R.layout.item_sr_product_grid, null, false, component);
  }

  public static SearchProductGridBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from item_sr_product_grid.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchProductGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_sr_product_grid.
    return (SearchProductGridBinding)bind(component, view, R.layout.item_sr_product_grid);
  }
}
