/*
 * Holds typed references to the views of the activity_myorder_daifa_details layout: two header
 * icons, a scrolling body, fee and discount rows, two RecyclerViews, many TextViews, three
 * dividers and a VVICStateView. It declares no bindable variables, so nothing here feeds data into
 * the layout, and callers set text, visibility or adapters through the fields. The constructor
 * receives the views in one fixed order and copies each into a final field. Many parameter names
 * differ from the field they fill, so the pairing depends on position alone. inflate and bind both
 * hand the work to ViewDataBinding with the same layout id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivityMyorderDaifaDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout progressSection;

  @NonNull
  public final LinearLayout truncateLayout;

  @NonNull
  public final LinearLayout deliveryInfoLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout activityReductionLayout;

  @NonNull
  public final RelativeLayout rlAddService;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final RelativeLayout expressPromotionLayout;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout truncateMessageLayout;

  @NonNull
  public final RelativeLayout packingLayout;

  @NonNull
  public final RelativeLayout progressSubSection;

  @NonNull
  public final RelativeLayout delayHintLayout;

  @NonNull
  public final RelativeLayout platformFeeLayout;

  @NonNull
  public final RelativeLayout purchaseFeeLayout;

  @NonNull
  public final RelativeLayout qualityFeeLayout;

  /**
   * Unlike the fee rows around it, this row is a LinearLayout, and it is filled from the parameter
   * named summaryLayout.
   */
  @NonNull
  public final LinearLayout qualityDiscountLayout;

  @NonNull
  public final RelativeLayout sameStyleDiffLayout;

  @NonNull
  public final RelativeLayout vipReductionLayout;

  /**
   * goodsList is filled from the parameter named orderList, while productList keeps its own name;
   * they are two separate RecyclerViews, so each is given its adapter on its own.
   */
  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleLabel;

  /**
   * tvGiftFee and giftFeeArrow come from the parameters named subtitleLabel and label1. When
   * tracing a view, go by the field name, not the parameter name.
   */
  @NonNull
  public final TextView tvGiftFee;

  @NonNull
  public final TextView giftFeeArrow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQualityFee;

  @NonNull
  public final TextView tvQualityName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvExpressPromotionTitle;

  @NonNull
  public final TextView tvExpressPromotionAmount;

  @NonNull
  public final TextView tvExpressPromotionName;

  @NonNull
  public final TextView tvGoOnGoods;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvOrderNoLabel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTruncateMessage;

  @NonNull
  public final TextView tvPackingFee;

  @NonNull
  public final TextView tvPackingName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPlatformFee;

  @NonNull
  public final TextView tvPurchaseFee;

  @NonNull
  public final TextView tvQualityDiscountAmount;

  @NonNull
  public final TextView tvQualityPromotionName;

  @NonNull
  public final TextView tvReceivingGoods;

  @NonNull
  public final TextView tvReturnDetail;

  @NonNull
  public final TextView tvSameStyleDiffAmount;

  @NonNull
  public final TextView tvSameStyleDiffSubject;

  @NonNull
  public final TextView tvDelayHint;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvVipReduction;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final VVICStateView stateView;

  /**
   * The argument list mixes real names with placeholders such as itemLayout1 or label4. Each
   * argument goes to the field in the same slot of the assignments below. Adding, removing or
   * reordering a view means changing the parameter list and the assignments together. If slots
   * drift while the types still match, views land in the wrong fields and the code still compiles.
   */
  protected ActivityMyorderDaifaDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, ImageView shareIcon, LinearLayout headerLayout,
      LinearLayout contentLayout, LinearLayout footerLayout, NestedScrollView scrollView,
      RelativeLayout itemLayout1, RelativeLayout rlAddService, RelativeLayout itemLayout3,
      RelativeLayout itemLayout4, RelativeLayout rlMore, RelativeLayout itemLayout6,
      RelativeLayout itemLayout7, RelativeLayout itemLayout8, RelativeLayout itemLayout9,
      RelativeLayout itemLayout10, RelativeLayout itemLayout11, RelativeLayout itemLayout12,
      LinearLayout summaryLayout, RelativeLayout itemLayout13, RelativeLayout itemLayout14,
      RecyclerView orderList, RecyclerView productList, TitleBar titleBar, TextView titleLabel,
      TextView subtitleLabel, TextView label1, TextView tvAddress, TextView tvCancel, TextView label4,
      TextView label5, TextView tvComment, TextView tvCopy, TextView tvEdit, TextView label9,
      TextView label10, TextView label11, TextView label12, TextView tvGoOnGoods, TextView tvKefu,
      TextView tvMore, TextView label16, TextView label17, TextView tvOrderNo, TextView label19,
      TextView label20, TextView label21, TextView label22, TextView label23, TextView tvPay,
      TextView tvPayTime, TextView label26, TextView label27, TextView label28, TextView label29,
      TextView label30, TextView label31, TextView tvReceivingGoods, TextView tvReturnDetail, TextView label34,
      TextView label35, TextView label36, TextView label37, TextView label38, TextView label39,
      TextView label40, View divider1, View divider2, View divider3, VVICStateView stateView) {
    // super records the binding component, the root view and the count of observed local fields
    // before any field is set. The view fields are final, so each must be assigned exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    // The three LinearLayout arguments headerLayout, contentLayout and footerLayout fill
    // progressSection, truncateLayout and deliveryInfoLayout, in that order.
    this.progressSection = headerLayout;
    this.truncateLayout = contentLayout;
    this.deliveryInfoLayout = footerLayout;
    this.scrollView = scrollView;
    // itemLayout1 to itemLayout14 map to named rows by slot. For example, 1 goes to
    // activityReductionLayout, 4 to expressPromotionLayout and 6 to truncateMessageLayout.
    // itemLayout3 is the only one that keeps its placeholder name as a field.
    this.activityReductionLayout = itemLayout1;
    this.rlAddService = rlAddService;
    this.itemLayout3 = itemLayout3;
    this.expressPromotionLayout = itemLayout4;
    this.rlMore = rlMore;
    this.truncateMessageLayout = itemLayout6;
    this.packingLayout = itemLayout7;
    this.progressSubSection = itemLayout8;
    this.delayHintLayout = itemLayout9;
    this.platformFeeLayout = itemLayout10;
    this.purchaseFeeLayout = itemLayout11;
    this.qualityFeeLayout = itemLayout12;
    this.qualityDiscountLayout = summaryLayout;
    this.sameStyleDiffLayout = itemLayout13;
    this.vipReductionLayout = itemLayout14;
    this.goodsList = orderList;
    this.productList = productList;
    this.titleBar = titleBar;
    this.titleLabel = titleLabel;
    this.tvGiftFee = subtitleLabel;
    this.giftFeeArrow = label1;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    // The labelN parameters are matched by slot: label4 fills tvQualityFee, label5 fills
    // tvQualityName, and label9 to label12 fill the express fee and express promotion views.
    this.tvQualityFee = label4;
    this.tvQualityName = label5;
    this.tvComment = tvComment;
    this.tvCopy = tvCopy;
    this.tvEdit = tvEdit;
    this.tvExpressFee = label9;
    this.tvExpressPromotionTitle = label10;
    this.tvExpressPromotionAmount = label11;
    this.tvExpressPromotionName = label12;
    this.tvGoOnGoods = tvGoOnGoods;
    this.tvKefu = tvKefu;
    this.tvMore = tvMore;
    // label16 and label17 fill tvConsignee and tvOrderNoLabel, while the next argument, tvOrderNo,
    // keeps its own name.
    this.tvConsignee = label16;
    this.tvOrderNoLabel = label17;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = label19;
    this.tvCreateTime = label20;
    this.tvTruncateMessage = label21;
    this.tvPackingFee = label22;
    this.tvPackingName = label23;
    this.tvPay = tvPay;
    this.tvPayTime = tvPayTime;
    this.tvPayName = label26;
    this.tvMobile = label27;
    this.tvPlatformFee = label28;
    this.tvPurchaseFee = label29;
    this.tvQualityDiscountAmount = label30;
    this.tvQualityPromotionName = label31;
    this.tvReceivingGoods = tvReceivingGoods;
    this.tvReturnDetail = tvReturnDetail;
    // label34 to label40 fill, in order, the same-style difference amount and subject, the delay
    // hint, goods amount, item count, order amount and VIP reduction views.
    this.tvSameStyleDiffAmount = label34;
    this.tvSameStyleDiffSubject = label35;
    this.tvDelayHint = label36;
    this.tvGoodsAmount = label37;
    this.tvItemCount = label38;
    this.tvOrderAmount = label39;
    this.tvVipReduction = label40;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    // stateView is the last argument and the last assignment. After it, every final field holds
    // the view passed in its slot.
    this.stateView = stateView;
  }

  @NonNull
  public static ActivityMyorderDaifaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component and hands off to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyorderDaifaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_myorder_daifa_details. With attachToRoot true the new tree
    // is added to root; with false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_myorder_daifa_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyorderDaifaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyorderDaifaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the tree comes back detached and without layout params from a parent, ready
    // for setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_myorder_daifa_details, null, false, component);
  }

  public static ActivityMyorderDaifaDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyorderDaifaDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind wraps a view already inflated from this layout instead of inflating a new one. The cast
    // relies on the view coming from activity_myorder_daifa_details.
    return (ActivityMyorderDaifaDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_myorder_daifa_details);
  }
}
