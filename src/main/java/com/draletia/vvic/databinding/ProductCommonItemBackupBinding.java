/*
 * Holds final references to the views of product_common_item_backup_layout, together with a
 * bindable BaseProductEntity variable. Static factories create instances, either by inflating the
 * layout or by attaching to a view already inflated from it. All inflate overloads reach
 * ViewDataBinding.inflateInternal and both bind overloads reach ViewDataBinding.bind, with the
 * same layout id. The views are fixed once in the constructor, and the product entity is the only
 * field that can change afterwards. setProductEntity is abstract and left to a concrete subclass,
 * while getProductEntity reads the protected field directly.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;
import com.lorlavik.lib.ui.view.AutoLinearlayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.ProductCardBottomTagView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class ProductCommonItemBackupBinding extends ViewDataBinding {
    @NonNull
    public final CardConstraintLayout cardLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final GoodsPriceView priceView;
    @NonNull
    public final ImageView tagImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final ImageView shadowImage;
    @NonNull
    public final ProductCardBottomTagView bottomTagView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout sameModelLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AutoLinearlayout infoLayout;
    @NonNull
    public final CardQuickShadeView quickShadeView;
    @NonNull
    public final CustomSizeRelativeLayout sizeLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AutoTextView subtitleText;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView saleText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TagTextView tagText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView salesText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final TextView promoText;
    @NonNull
    public final TextView shippingText;
    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView upTimeTv;

    @NonNull
    public final View firstExtraView;

    @NonNull
    public final View secondExtraView;
    /**
     * Starts as null, and nothing in this class assigns it. Its value reflects only what a
     * concrete subclass stores through setProductEntity.
     */
    @Bindable
    protected BaseProductEntity productEntity;

    /**
     * Takes the root view and every child view by position, in the same order as the fields. Many
     * slots share a type, such as the two LinearLayouts and the long run of TextViews, so swapping
     * two arguments compiles but binds the wrong views.
     */
    protected ProductCommonItemBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardConstraintLayout cardLayout, ConstraintLayout contentLayout, FrameLayout frameLayout,
            GoodsPriceView priceView, ImageView tagImage, ImageView badgeImage, ImageView iconImage,
            ImageView arrowImage, ImageView flagImage, ImageView shadowImage, ProductCardBottomTagView bottomTagView,
            LinearLayout leftLayout, LinearLayout rightLayout, ConstraintLayout bottomLayout,
            AutoLinearlayout infoLayout, CardQuickShadeView quickShadeView, CustomSizeRelativeLayout sizeLayout,
            RelativeLayout relativeLayout, TextView titleText, AutoTextView subtitleText, TextView brandText,
            TextView saleText, TextView stockText, TextView oldPriceText, TextView discountText, TagTextView tagText,
            TextView ratingText, TextView salesText, TextView commentText, TextView locationText,
            TextView deliveryText, TextView serviceText, TextView promoText, TextView shippingText,
            TextView extraText, TextView upTimeTv, View firstExtraView, View secondExtraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.priceView = priceView;
        this.tagImage = tagImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.flagImage = flagImage;
        this.shadowImage = shadowImage;
        this.bottomTagView = bottomTagView;
        this.leftLayout = leftLayout;
        // The rightLayout argument, the second LinearLayout slot, is stored as sameModelLayout.
        // Callers reach the view passed in that slot through sameModelLayout.
        this.sameModelLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.infoLayout = infoLayout;
        this.quickShadeView = quickShadeView;
        this.sizeLayout = sizeLayout;
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.brandText = brandText;
        this.saleText = saleText;
        this.stockText = stockText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.tagText = tagText;
        this.ratingText = ratingText;
        this.salesText = salesText;
        this.commentText = commentText;
        this.locationText = locationText;
        this.deliveryText = deliveryText;
        this.serviceText = serviceText;
        this.promoText = promoText;
        this.shippingText = shippingText;
        this.extraText = extraText;
        this.upTimeTv = upTimeTv;
        this.firstExtraView = firstExtraView;
        this.secondExtraView = secondExtraView;
    }

  /**
   * Storing the entity, and any refresh of the views, happens in a concrete subclass. Callers
   * therefore set the product through this method rather than writing the field.
   */
  public abstract void setProductEntity(@Nullable BaseProductEntity productEntity);

  @Nullable
  public BaseProductEntity getProductEntity() {
    return productEntity;
  }

  @NonNull
  public static ProductCommonItemBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component to the two-argument overload, which inflates
    // with no parent view and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductCommonItemBackupBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. When it is false, a non-null root
    // only provides layout parameters, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductCommonItemBackupBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates product_common_item_backup_layout with the caller's component, and the generic call
    // types the result as this class.
    return ViewDataBinding.<ProductCommonItemBackupBinding>inflateInternal(inflater, R.layout.product_common_item_backup_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductCommonItemBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is detached and carries no layout
    // parameters from a container.
    return ViewDataBinding.<ProductCommonItemBackupBinding>inflateInternal(inflater, R.layout.product_common_item_backup_layout, null, false, component);
  }

  public static ProductCommonItemBackupBinding bind(@NonNull View view) {
    // Uses the default binding component, matching the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCommonItemBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so view must be the root of a view inflated from
    // product_common_item_backup_layout.
    return (ProductCommonItemBackupBinding)bind(component, view, R.layout.product_common_item_backup_layout);
  }
}
