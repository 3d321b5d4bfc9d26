/*
 * Holds typed references to the views of the home_new_style_item layout plus one bindable
 * HomeEntity.Record. Instances come from an inflate overload, which builds
 * R.layout.home_new_style_item, or from bind, which wraps a view already inflated from that
 * layout. Both paths end in ViewDataBinding's static helpers, which return a concrete subclass.
 * That subclass implements setRecord, and getRecord reads the shared mRecord field. Every view
 * field is final and assigned once in the constructor.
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
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class HomeNewStyleItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ConstraintLayout llHomeContain;

  @NonNull
  public final GoodsPriceView mTvActualPrice;

  @NonNull
  public final ImageView mivAddCart;

  @NonNull
  public final CustomSizeImageView mivHomeGoods;

  @NonNull
  public final ImageView mivNewBookmark;

  @NonNull
  public final ImageView mivTbTag;

  @NonNull
  public final LinearLayout mllHasAlternatives;

  /**
   * Typed as CardConstraintLayout despite the mll prefix, so LinearLayout-specific calls or casts
   * do not apply to it.
   */
  @NonNull
  public final CardConstraintLayout mllHomeGoodsAction;

  @NonNull
  public final LinearLayout mllHomeGoodsInfo;

  /**
   * Typed as CardQuickShadeView, from this app's own ui.view package, not a LinearLayout.
   */
  @NonNull
  public final CardQuickShadeView mlladInfo;

  @NonNull
  public final AutoTextView mtvChineseName;

  @NonNull
  public final TextView mtvGoodsId;

  @NonNull
  public final TextView mtvHasAlternatives;

  @NonNull
  public final TextView mtvHome2;

  @NonNull
  public final TagTextView mtvHomeTitle;

  @NonNull
  public final TextView mtvSaleVolume;

  @NonNull
  public final TextView mtvSaleVolumeOp;

  @NonNull
  public final TextView mtvTb;

  @NonNull
  public final TextView mtvTbDes;

  @NonNull
  public final TextView mtvWarnning;

  /**
   * Backing field for the record variable; nothing in this class assigns it, and getRecord is its
   * only reader here.
   */
  @Bindable
  protected HomeEntity.Record mRecord;

  /**
   * Views arrive positionally in the listed order; swapping two same-typed arguments, such as two
   * TextViews, still compiles but points fields at the wrong views.
   */
  protected HomeNewStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flImage, ConstraintLayout llHomeContain, GoodsPriceView mTvActualPrice,
      ImageView mivAddCart, CustomSizeImageView mivHomeGoods, ImageView mivNewBookmark,
      ImageView mivTbTag, LinearLayout mllHasAlternatives, CardConstraintLayout mllHomeGoodsAction,
      LinearLayout mllHomeGoodsInfo, CardQuickShadeView mlladInfo, AutoTextView mtvChineseName,
      TextView mtvGoodsId, TextView mtvHasAlternatives, TextView mtvHome2,
      TagTextView mtvHomeTitle, TextView mtvSaleVolume, TextView mtvSaleVolumeOp, TextView mtvTb,
      TextView mtvTbDes, TextView mtvWarnning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImage = flImage;
    this.llHomeContain = llHomeContain;
    this.mTvActualPrice = mTvActualPrice;
    this.mivAddCart = mivAddCart;
    this.mivHomeGoods = mivHomeGoods;
    this.mivNewBookmark = mivNewBookmark;
    this.mivTbTag = mivTbTag;
    this.mllHasAlternatives = mllHasAlternatives;
    this.mllHomeGoodsAction = mllHomeGoodsAction;
    this.mllHomeGoodsInfo = mllHomeGoodsInfo;
    this.mlladInfo = mlladInfo;
    this.mtvChineseName = mtvChineseName;
    this.mtvGoodsId = mtvGoodsId;
    this.mtvHasAlternatives = mtvHasAlternatives;
    this.mtvHome2 = mtvHome2;
    this.mtvHomeTitle = mtvHomeTitle;
    this.mtvSaleVolume = mtvSaleVolume;
    this.mtvSaleVolumeOp = mtvSaleVolumeOp;
    this.mtvTb = mtvTb;
    this.mtvTbDes = mtvTbDes;
    this.mtvWarnning = mtvWarnning;
  }

  /**
   * Abstract: the concrete subclass decides how a record, null included, is stored and pushed into
   * the views.
   */
  public abstract void setRecord(@Nullable HomeEntity.Record record);

  @Nullable
  public HomeEntity.Record getRecord() {
    // May be null, since Java leaves the field null at construction.
    return mRecord;
  }

  @NonNull
  public static HomeNewStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component; the view is created without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeNewStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the explicit type argument casts the result of inflating
    // R.layout.home_new_style_item.
    return ViewDataBinding.<HomeNewStyleItemBinding>inflateInternal(inflater, R.layout.home_new_style_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeNewStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view with no parent layout parameters.
    return ViewDataBinding.<HomeNewStyleItemBinding>inflateInternal(inflater, R.layout.home_new_style_item, null, false, component);
  }

  public static HomeNewStyleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewStyleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the ViewDataBinding for the view against this layout id and casts it to this class.
    return (HomeNewStyleItemBinding)bind(component, view, R.layout.home_new_style_item);
  }
}
