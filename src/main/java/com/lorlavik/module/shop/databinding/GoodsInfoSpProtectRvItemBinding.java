/*
 * Gives typed access to the 13 id-bearing views of the m_shop_goods_info_sp_protect_rv_item layout
 * and the static factories that create or attach its binding. Unlike the activity bindings it
 * declares no model variable, so callers fill the views directly through these public fields. Each
 * inflate overload without a component reads DataBindingUtil's default component and delegates to
 * one that calls ViewDataBinding.inflateInternal with this layout's id; bind follows the same
 * pattern through ViewDataBinding.bind. The root view is not exposed here; the concrete subclass
 * keeps it.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.shop.R;

public abstract class GoodsInfoSpProtectRvItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvExemptVoucher;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPeerShopName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecoverAuthorize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadNum;

  /**
   * Assigns each located view to its final field once; parameters of the same type, such as the
   * eleven TextViews, must be passed in this exact order or the fields silently receive the wrong
   * views.
   */
  protected GoodsInfoSpProtectRvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, LinearLayout llBottomLayout,
      LinearLayout llOtherInfo, TextView tvClose, TextView tvComplaint, TextView tvExemptVoucher,
      TextView tvInfo, TextView tvPeerShopName, TextView tvPrice, TextView tvRecoverAuthorize,
      TextView tvTime, TextView tvTitle, TextView tvUploadNum) {
    // Hands the component, root and local field count to ViewDataBinding before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llBottomLayout = llBottomLayout;
    this.llOtherInfo = llOtherInfo;
    this.tvClose = tvClose;
    this.tvComplaint = tvComplaint;
    this.tvExemptVoucher = tvExemptVoucher;
    this.tvInfo = tvInfo;
    this.tvPeerShopName = tvPeerShopName;
    this.tvPrice = tvPrice;
    this.tvRecoverAuthorize = tvRecoverAuthorize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUploadNum = tvUploadNum;
  }

  /**
   * With a parent and attachToRoot false, the row root gets layout parameters from the parent but
   * is left for the caller to attach.
   */
  @NonNull
  public static GoodsInfoSpProtectRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row's root parameters are not resolved against any container.
   */
  @NonNull
  public static GoodsInfoSpProtectRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsInfoSpProtectRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds; the cast narrows its
    // ViewDataBinding result to this type.
    return (GoodsInfoSpProtectRvItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_goods_info_sp_protect_rv_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoodsInfoSpProtectRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GoodsInfoSpProtectRvItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_goods_info_sp_protect_rv_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one, with the
   * default component.
   */
  public static GoodsInfoSpProtectRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsInfoSpProtectRvItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Argument order follows ViewDataBinding.bind, component first and layout id last.
    return (GoodsInfoSpProtectRvItemBinding)bind(component, view, R.layout.m_shop_goods_info_sp_protect_rv_item);
  }
}
