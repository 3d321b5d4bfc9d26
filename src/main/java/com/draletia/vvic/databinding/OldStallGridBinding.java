/*
 * Base binding for an old stall grid layout, holding twenty views that a concrete binding passes
 * into the protected constructor. Each bind and inflate factory resolves through the data binding
 * library with the item_sr_old_stall_grid resource id and casts the result to this type. The
 * overloads without a component argument supply the default component. Callers reach the views
 * through the public final fields once a factory returns.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class OldStallGridBinding extends ViewDataBinding {
  /**
   * Attaches to a view already inflated from this layout instead of creating one.
   */
  public static OldStallGridBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the one-argument form, which passes the default component here.
   */
  @Deprecated
  public static OldStallGridBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast succeeds only if the binding the library returns for this layout id is of this
    // type.
    return (OldStallGridBinding) bind(component, root, R.layout.item_sr_old_stall_grid);
  }

  /**
   * Uses root for the new view's layout parameters; the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static OldStallGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OldStallGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (OldStallGridBinding) inflateInternal(inflater, R.layout.item_sr_old_stall_grid, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  public static OldStallGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OldStallGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (OldStallGridBinding) inflateInternal(inflater, R.layout.item_sr_old_stall_grid, null, false, component);
  }

  /**
   * Each parameter goes into exactly one field in the order received; since the fields are final,
   * the views cannot be replaced after construction.
   */
  protected OldStallGridBinding(Object component, View root, int localFieldCount,
      ConstraintLayout stallRoot, GoodsPriceView priceView, ImageView imageOne,
      CustomSizeImageView stallImage, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      LinearLayout tagsLayout, LinearLayout infoLayout, CardConstraintLayout cardRoot,
      CardQuickShadeView shadeView, AutoTextView titleView, TextView descText, TextView shopText,
      TagTextView tagTextView, TextView numberText, TextView saleText, TextView levelText,
      TextView levelDescText, TextView favoritedText) {
    super(component, root, localFieldCount);
    this.stallRoot = stallRoot;
    this.priceView = priceView;
    this.imageOne = imageOne;
    this.stallImage = stallImage;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.tagsLayout = tagsLayout;
    this.infoLayout = infoLayout;
    this.cardRoot = cardRoot;
    this.shadeView = shadeView;
    this.titleView = titleView;
    this.descText = descText;
    this.shopText = shopText;
    this.tagTextView = tagTextView;
    this.shopNameText = numberText;
    this.saleText = saleText;
    this.levelText = levelText;
    this.levelDescText = levelDescText;
    this.favoritedText = favoritedText;
  }

  /**
   * All of these fields are assigned once in the constructor above; Java allows their declarations
   * to follow it.
   */
  @NonNull
  public final ConstraintLayout stallRoot;

  @NonNull
  public final GoodsPriceView priceView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final CustomSizeImageView stallImage;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CardConstraintLayout cardRoot;

  @NonNull
  public final CardQuickShadeView shadeView;

  @NonNull
  public final AutoTextView titleView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TagTextView tagTextView;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView saleText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView levelDescText;

  @NonNull
  public final TextView favoritedText;
}
