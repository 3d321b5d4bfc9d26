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

/**
 * Binding for activity_myorder_daifa_details. It holds a title bar, fourteen RelativeLayout rows
 * plus a summary row, two RecyclerViews, forty labels, three dividers and a state view. It
 * declares no bindable variables, so the screen is filled only through these fields.
 */
public abstract class ActivityMyorderDaifaDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout rlAddService;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final RelativeLayout itemLayout4;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout itemLayout6;

  @NonNull
  public final RelativeLayout itemLayout7;

  @NonNull
  public final RelativeLayout itemLayout8;

  @NonNull
  public final RelativeLayout itemLayout9;

  @NonNull
  public final RelativeLayout itemLayout10;

  @NonNull
  public final RelativeLayout itemLayout11;

  @NonNull
  public final RelativeLayout itemLayout12;

  /**
   * In both field and parameter order, summaryLayout sits between itemLayout12 and itemLayout13,
   * so the row numbers do not give constructor positions.
   */
  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RelativeLayout itemLayout13;

  @NonNull
  public final RelativeLayout itemLayout14;

  /**
   * These are two separate lists. Each needs its own adapter and layout manager before it shows
   * any rows.
   */
  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView tvGoOnGoods;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView label16;

  @NonNull
  public final TextView label17;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView label19;

  @NonNull
  public final TextView label20;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label22;

  @NonNull
  public final TextView label23;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView label26;

  @NonNull
  public final TextView label27;

  @NonNull
  public final TextView label28;

  @NonNull
  public final TextView label29;

  @NonNull
  public final TextView label30;

  @NonNull
  public final TextView label31;

  @NonNull
  public final TextView tvReceivingGoods;

  @NonNull
  public final TextView tvReturnDetail;

  @NonNull
  public final TextView label34;

  @NonNull
  public final TextView label35;

  @NonNull
  public final TextView label36;

  @NonNull
  public final TextView label37;

  @NonNull
  public final TextView label38;

  @NonNull
  public final TextView label39;

  @NonNull
  public final TextView label40;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Like every field here, this is marked non-null, so callers use it without a check.
   */
  @NonNull
  public final VVICStateView stateView;

  /**
   * Arguments are matched by position. Forty-two TextView parameters sit in a row, so passing two
   * of them in the wrong order compiles cleanly and binds the wrong label. The same holds for the
   * fourteen RelativeLayout rows and the three dividers.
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
    // The superclass is set up first with the count of observed local fields. The views are then
    // stored once, and being final they are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.itemLayout1 = itemLayout1;
    this.rlAddService = rlAddService;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.rlMore = rlMore;
    this.itemLayout6 = itemLayout6;
    this.itemLayout7 = itemLayout7;
    this.itemLayout8 = itemLayout8;
    this.itemLayout9 = itemLayout9;
    this.itemLayout10 = itemLayout10;
    this.itemLayout11 = itemLayout11;
    this.itemLayout12 = itemLayout12;
    this.summaryLayout = summaryLayout;
    this.itemLayout13 = itemLayout13;
    this.itemLayout14 = itemLayout14;
    this.orderList = orderList;
    this.productList = productList;
    this.titleBar = titleBar;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.label1 = label1;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.label4 = label4;
    this.label5 = label5;
    this.tvComment = tvComment;
    this.tvCopy = tvCopy;
    this.tvEdit = tvEdit;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.tvGoOnGoods = tvGoOnGoods;
    this.tvKefu = tvKefu;
    this.tvMore = tvMore;
    this.label16 = label16;
    this.label17 = label17;
    this.tvOrderNo = tvOrderNo;
    this.label19 = label19;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.tvPay = tvPay;
    this.tvPayTime = tvPayTime;
    this.label26 = label26;
    this.label27 = label27;
    this.label28 = label28;
    this.label29 = label29;
    this.label30 = label30;
    this.label31 = label31;
    this.tvReceivingGoods = tvReceivingGoods;
    this.tvReturnDetail = tvReturnDetail;
    this.label34 = label34;
    this.label35 = label35;
    this.label36 = label36;
    this.label37 = label37;
    this.label38 = label38;
    this.label39 = label39;
    this.label40 = label40;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.stateView = stateView;
  }

  @NonNull
  public static ActivityMyorderDaifaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyorderDaifaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated root. The view is attached to root
    // only when attachToRoot is true.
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
    // No parent is used here, so the root's layout params are not resolved and the caller must add
    // the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_myorder_daifa_details, null, false, component);
  }

  public static ActivityMyorderDaifaDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyorderDaifaDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of activity_myorder_daifa_details.
    return (ActivityMyorderDaifaDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_myorder_daifa_details);
  }
}
