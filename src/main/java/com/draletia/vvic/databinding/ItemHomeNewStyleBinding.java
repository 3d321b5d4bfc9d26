/*
 * Binds the item_home_new_style layout, exposing fourteen view fields: images, a card container, a
 * layout holding info, a shade view and price, tag, title and sales texts. It also holds one
 * bindable HomeEntity.Record. setRecord is abstract and implemented by a concrete subclass, while
 * getRecord only reads the protected field. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default component and delegate. So each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.item_home_new_style, and
 * the result is cast to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class ItemHomeNewStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CustomSizeImageView coverImage;

  @NonNull
  public final CardConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView saleOffRatioText;

  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CardQuickShadeView quickShadeView;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final TagTextView tagText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected HomeEntity.Record record;

  /**
   * Parameters come in a different order from the field declarations, and each is assigned by
   * name. Any change to this list must keep every argument matched to its field and to the order
   * the subclass passes them in.
   */
  protected ItemHomeNewStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, GoodsPriceView priceView, ImageView imageView,
      CustomSizeImageView coverImage, ImageView badgeImage, ImageView shadowImage,
      CardConstraintLayout cardLayout, LinearLayout infoLayout, CardQuickShadeView quickShadeView,
      TextView titleText, TagTextView tagText, TextView priceText, TextView originalPriceText,
      TextView salesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.cardLayout = cardLayout;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.saleOffRatioText = originalPriceText;
    this.priceView = priceView;
    this.priceText = priceText;
    this.quickShadeView = quickShadeView;
    this.salesText = salesText;
    this.shadowImage = shadowImage;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  /**
   * Implemented by a concrete subclass; getRecord returns null until an implementation has stored
   * a record in the field.
   */
  public abstract void setRecord(@Nullable HomeEntity.Record record);

  @Nullable
  public HomeEntity.Record getRecord() {
    return record;
  }

  @NonNull
  public static ItemHomeNewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the view gets the parent's layout parameters but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths meet here or in the overload below, and the cast relies on the layout id
    // naming this binding's layout.
    return (ItemHomeNewStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_new_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view has no container layout parameters until the caller
    // attaches it.
    return (ItemHomeNewStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_new_style, null, false, component);
  }

  public static ItemHomeNewStyleBinding bind(@NonNull View view) {
    // For a view already inflated from item_home_new_style; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null, which the no-component overload passes when no default component
    // is set.
    return (ItemHomeNewStyleBinding)ViewDataBinding.bind(component, view, R.layout.item_home_new_style);
  }
}
