/*
 * Holds typed references to the views of the base_product_item_view_layout product card, so
 * callers reach them as fields instead of looking them up by id. The static inflate overloads
 * build a new card view tree from that layout and return its binding. The bind overloads attach a
 * binding to a view tree that already exists. Each shorter overload fills in DataBindingUtil's
 * default binding component and delegates to a longer one, so only the deprecated forms call
 * ViewDataBinding. The constructor is protected and the class abstract, so instances come from a
 * concrete subclass that passes the views in parameter order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.ProductCardBottomTagView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class BaseProductItemViewBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, and it is set once in the constructor, so
   * callers can keep a reference taken from it for as long as they hold the binding.
   */
  @NonNull
  public final CardQuickShadeView shadeView;

  @NonNull
  public final CardConstraintLayout cardRootLayout;

  @NonNull
  public final ConstraintLayout bottomInfoLayout;

  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final ImageView ivFavorite;

  /**
   * imageView2 keeps its parameter name while its neighbours are renamed; the next parameter,
   * imageView3, ends up in ivProductImage.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView lackTagView;

  @NonNull
  public final ImageView theftTagView;

  @NonNull
  public final ImageView videoTagView;

  @NonNull
  public final ProductCardBottomTagView bottomSloganView;

  @NonNull
  public final LinearLayout creditLevelLayout;

  @NonNull
  public final LinearLayout sameStyleLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final CustomSizeRelativeLayout imageRatioLayout;

  @NonNull
  public final RelativeLayout extraTagLayout;

  @NonNull
  public final TextView tvArtNo;

  @NonNull
  public final AutoTextView blockView;

  @NonNull
  public final TextView tvCooperateShopTag;

  @NonNull
  public final TextView tvInStockTag;

  @NonNull
  public final TextView tvCreditLevel;

  @NonNull
  public final TextView tvSameModel;

  @NonNull
  public final TagTextView tvTitle;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvSaleOffAmount;

  @NonNull
  public final TextView tvSaleOffRatio;

  @NonNull
  public final TextView tvSalesTag;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopRanking;

  @NonNull
  public final TextView tvSpTag;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvAdSlogan;

  @NonNull
  public final View shopDivider;

  @NonNull
  public final TextView tvIndustrialCluster;

  @NonNull
  public final TextView tvShopNameBottom;

  /**
   * Takes 38 views in a fixed order. Parameters of the same type, such as the fourteen numbered
   * TextViews, are matched only by position. A swapped argument still compiles and assigns the
   * wrong view to a field.
   */
  protected BaseProductItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardQuickShadeView cardQuickShadeView, CardConstraintLayout cardConstraintLayout,
      ConstraintLayout constraintLayout1, GoodsPriceView goodsPriceView, ImageView ivFavorite,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ProductCardBottomTagView productCardBottomTagView,
      LinearLayout linearLayout1, LinearLayout linearLayout2, ConstraintLayout constraintLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      CustomSizeRelativeLayout customSizeRelativeLayout, RelativeLayout relativeLayout,
      TextView tvArtNo, AutoTextView autoTextView, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TagTextView tagTextView, TextView textView6,
      TextView tvSaleOffAmount, TextView tvSaleOffRatio, TextView textView9, TextView tvShopName,
      TextView tvShopRanking, TextView textView12, TextView textView13, TextView textView14,
      View shopDivider, TextView tvIndustrialCluster, TextView tvShopNameBottom) {
    // The superclass gets the binding component, the root view and the local field count before
    // any view field is assigned; the views are then copied in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadeView = cardQuickShadeView;
    this.cardRootLayout = cardConstraintLayout;
    // The first ConstraintLayout parameter, constraintLayout1, becomes bottomInfoLayout, while the
    // later constraintLayout2 parameter keeps its own name.
    this.bottomInfoLayout = constraintLayout1;
    this.priceView = goodsPriceView;
    this.ivFavorite = ivFavorite;
    this.imageView2 = imageView2;
    this.ivProductImage = imageView3;
    this.lackTagView = imageView4;
    this.theftTagView = imageView5;
    this.videoTagView = imageView6;
    this.bottomSloganView = productCardBottomTagView;
    // linearLayout1, linearLayout2 and linearLayout3 become creditLevelLayout, sameStyleLayout and
    // tagsLayout, while linearLayout4 and linearLayout5 keep their names.
    this.creditLevelLayout = linearLayout1;
    this.sameStyleLayout = linearLayout2;
    this.constraintLayout2 = constraintLayout2;
    this.tagsLayout = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.imageRatioLayout = customSizeRelativeLayout;
    this.extraTagLayout = relativeLayout;
    this.tvArtNo = tvArtNo;
    this.blockView = autoTextView;
    // Numbered TextView parameters map by position, not by number: textView2 to textView5 fill
    // tvCooperateShopTag, tvInStockTag, tvCreditLevel and tvSameModel, then the TagTextView fills
    // tvTitle, and textView6 fills tvShopAddress.
    this.tvCooperateShopTag = textView2;
    this.tvInStockTag = textView3;
    this.tvCreditLevel = textView4;
    this.tvSameModel = textView5;
    this.tvTitle = tagTextView;
    this.tvShopAddress = textView6;
    this.tvSaleOffAmount = tvSaleOffAmount;
    this.tvSaleOffRatio = tvSaleOffRatio;
    // textView9 becomes tvSalesTag, textView12 becomes tvSpTag and textView14 becomes tvAdSlogan,
    // so renaming a parameter changes no field; only its position matters.
    this.tvSalesTag = textView9;
    this.tvShopName = tvShopName;
    this.tvShopRanking = tvShopRanking;
    this.tvSpTag = textView12;
    this.textView13 = textView13;
    this.tvAdSlogan = textView14;
    this.shopDivider = shopDivider;
    this.tvIndustrialCluster = tvIndustrialCluster;
    this.tvShopNameBottom = tvShopNameBottom;
  }

  /**
   * Builds a standalone card with no parent by going through the two-argument overload with the
   * default component.
   */
  @NonNull
  public static BaseProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root lets the inflater apply that parent's layout parameters to the card; with
   * attachToRoot true the new card is also added to root.
   */
  @NonNull
  public static BaseProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates base_product_item_view_layout with the given
   * component and returns the binding typed to this class; the three-argument form above ends
   * here.
   */
  @NonNull
  @Deprecated
  public static BaseProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_product_item_view_layout, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false, so the returned root
   * view has no parent and the caller must add it somewhere.
   */
  @NonNull
  @Deprecated
  public static BaseProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_product_item_view_layout, null, false, component);
  }

  /**
   * Wraps an existing view tree rather than inflating one; the view must have been inflated from
   * base_product_item_view_layout.
   */
  public static BaseProductItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseProductItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build, and the cast to this type
    // relies on that id matching.
    return (BaseProductItemViewBinding)ViewDataBinding.bind(component, view, R.layout.base_product_item_view_layout);
  }
}
