/*
 * Typed holder for activity_global_product_detail. It exposes the screen's views, three nested
 * bindings for included sections, and two bindable variables: the hosting activity and the product
 * detail entity. The variables are written through abstract setters whose bodies live in a
 * concrete subclass, and are read back through plain getters on the protected fields. A caller
 * inflates or binds with the static factories, then supplies the activity and product detail. The
 * getters return null until those setters have stored values.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.badgeTextView.BadgeTextView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity;
import com.draletia.vvic.ui.view.MonitorDrawWebView;
import com.draletia.vvic.ui.widget.SPRiskWarnView;

public abstract class GlobalProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final BadgeTextView badgeText;

  /**
   * This field is a binding object for an included layout, not a view, and the views inside that
   * inclusion are reached through its own fields.
   */
  @NonNull
  public final IncludeImMsgBinding headerBar;

  /**
   * Like headerBar, this is the binding of an included section rather than a single view.
   */
  @NonNull
  public final GlobalIncludeDetailInfoBinding footerBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * The scroll container uses the custom nested scroll view class from the UI library rather than
   * the platform one.
   */
  @NonNull
  public final VVICNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The size and spec section is a nested binding, so its contents sit one level deeper than the
   * other fields.
   */
  @NonNull
  public final GlobalIncludeDetailSizeBinding skuBinding;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final SPRiskWarnView riskWarnView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView materialText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView soldText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final VVICStateView stateView;

  /**
   * The web view uses the app's own MonitorDrawWebView type, so its extra methods are reachable
   * without a cast.
   */
  @NonNull
  public final MonitorDrawWebView webView;

  @NonNull
  public final GoodsPriceView priceView;

  /**
   * Java leaves this null because the constructor does not set it; it changes only through the
   * subclass's setActivity.
   */
  @Bindable
  protected GlobalProductDetailActivity mActivity;

  /**
   * This stays null until setProductDetail runs, and getProductDetail returns the stored reference
   * directly.
   */
  @Bindable
  protected ProductDetailEntity mProductDetail;

  /**
   * The parameter order differs from field order: priceView is the second parameter but the last
   * declared field. Callers must follow the parameter list. Swapping any two same-typed arguments,
   * such as two of the ten TextViews, still compiles but binds views to the wrong fields.
   */
  protected GlobalProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeTextView badgeText, GoodsPriceView priceView, IncludeImMsgBinding headerBar, GlobalIncludeDetailInfoBinding footerBar,
      ImageView coverImage, ImageView thumbImage, ImageView shareIcon, ImageView favoriteIcon,
      ImageView cartIcon, ImageView backIcon, LinearLayout contentLayout, LinearLayout priceLayout,
      LinearLayout serviceLayout, LinearLayout shopLayout, LinearLayout bottomLayout,
      LinearLayout actionLayout, LinearLayout tagLayout, VVICNestedScrollView scrollView, ConstraintLayout rootLayout,
      RecyclerView recyclerView, GlobalIncludeDetailSizeBinding skuBinding,
      HorizontalScrollView tabScroll, SPRiskWarnView riskWarnView, TitleBar titleBar,
      TextView nameText, TextView brandText, TextView sellerText, TextView sizeText,
      TextView colorText, TextView materialText, TextView stockText, TextView soldText,
      TextView timeText, TextView noteText, VVICStateView stateView, MonitorDrawWebView webView) {
    // The base constructor must run before any field is assigned, and _localFieldCount is
    // forwarded unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.headerBar = headerBar;
    this.footerBar = footerBar;
    this.coverImage = coverImage;

    this.thumbImage = thumbImage;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.cartIcon = cartIcon;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.priceLayout = priceLayout;
    this.serviceLayout = serviceLayout;
    this.shopLayout = shopLayout;
    this.bottomLayout = bottomLayout;
    this.actionLayout = actionLayout;
    this.tagLayout = tagLayout;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.skuBinding = skuBinding;
    this.tabScroll = tabScroll;
    this.riskWarnView = riskWarnView;
    this.titleBar = titleBar;
    this.nameText = nameText;
    this.brandText = brandText;
    this.sellerText = sellerText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.materialText = materialText;
    this.stockText = stockText;
    this.soldText = soldText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.stateView = stateView;
    this.webView = webView;
    // Although priceView is the second constructor argument, it is assigned last; every field is a
    // distinct final, so assignment order has no effect.
    this.priceView = priceView;
  }

  /**
   * The body is supplied by the concrete subclass, and callers see its effect only through
   * mActivity as read by getActivity.
   */
  public abstract void setActivity(@Nullable GlobalProductDetailActivity activity);

  @Nullable
  public GlobalProductDetailActivity getActivity() {
    // Returns the last stored activity without copying it, or null before any set.
    return mActivity;
  }

  /**
   * This is abstract like setActivity, and the value a caller passes can be read back through
   * getProductDetail.
   */
  public abstract void setProductDetail(@Nullable ProductDetailEntity productDetail);

  @Nullable
  public ProductDetailEntity getProductDetail() {
    // Returns the last stored entity, or null when nothing was set or null was passed.
    return mProductDetail;
  }

  @NonNull
  public static GlobalProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and is null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GlobalProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and its root layout params are not resolved, so the
    // caller must attach it, for example through setContentView.
    return (GlobalProductDetailBinding)inflateInternal(inflater, R.layout.activity_global_product_detail, null, false, component);
  }

  @NonNull
  public static GlobalProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GlobalProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, and with false root only shapes layout
    // params. Only the deprecated overloads name activity_global_product_detail.
    return (GlobalProductDetailBinding)inflateInternal(inflater, R.layout.activity_global_product_detail, root, attachToRoot, component);
  }

  public static GlobalProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GlobalProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that was inflated from activity_global_product_detail.
    return (GlobalProductDetailBinding)bind(component, view, R.layout.activity_global_product_detail);
  }
}
