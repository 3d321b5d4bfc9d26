/*
 * Exposes the views of the home_stall_stock_remind_layout layout: three LinearLayout rows, six
 * TextViews and three nested IncludeItemStallStockRemindBinding objects. The constructor takes its
 * arguments under positional names (first, second, third row, item, title and count) and stores
 * each in a differently named field, so the mapping in the constructor is the only record of which
 * argument ends up where. Creation follows the usual pattern: inflate overloads reach
 * ViewDataBinding.inflateInternal, bind overloads reach ViewDataBinding.bind, and overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class HomeStallStockRemindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout shipRemindLayout;

  @NonNull
  public final TextView tvAdventNum;

  /**
   * A nested binding object rather than a view; the views inside it are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final IncludeItemStallStockRemindBinding waitDeliverItem;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final LinearLayout stockRemindLayout;

  @NonNull
  public final TextView tvExpiredNum;

  @NonNull
  public final IncludeItemStallStockRemindBinding waitAuditRefundItem;

  /**
   * Declared as a TextView, so only TextView methods apply without a cast.
   */
  @NonNull
  public final TextView ivRemindTips;

  @NonNull
  public final LinearLayout vvicRemindLayout;

  @NonNull
  public final TextView tvGoodsInStockNum;

  @NonNull
  public final IncludeItemStallStockRemindBinding waitReceiveRefundItem;

  @NonNull
  public final TextView stockManagementEntry;

  /**
   * Mapping by position: items go to waitDeliverItem, waitAuditRefundItem and
   * waitReceiveRefundItem; rows to shipRemindLayout, stockRemindLayout and vvicRemindLayout; then
   * title and count pairs to tvShopName and tvAdventNum, ivRemindTips and tvExpiredNum,
   * stockManagementEntry and tvGoodsInStockNum.
   */
  protected HomeStallStockRemindLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeItemStallStockRemindBinding firstItem,
      IncludeItemStallStockRemindBinding secondItem, IncludeItemStallStockRemindBinding thirdItem,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      TextView firstTitleText, TextView firstCountText, TextView secondTitleText,
      TextView secondCountText, TextView thirdTitleText, TextView thirdCountText) {
    // Only the first three arguments reach the base class; the twelve view and nested binding
    // references are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.waitDeliverItem = firstItem;
    this.waitAuditRefundItem = secondItem;
    this.waitReceiveRefundItem = thirdItem;
    this.shipRemindLayout = firstRow;
    this.stockRemindLayout = secondRow;
    this.vvicRemindLayout = thirdRow;
    this.tvShopName = firstTitleText;
    this.tvAdventNum = firstCountText;
    this.ivRemindTips = secondTitleText;
    this.tvExpiredNum = secondCountText;
    this.stockManagementEntry = thirdTitleText;
    this.tvGoodsInStockNum = thirdCountText;
  }

  @NonNull
  public static HomeStallStockRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so nothing is attached and no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStallStockRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to a non-null root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeStallStockRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ClassCastException results if the framework maps this layout id to a binding type other than
    // this one.
    return ((HomeStallStockRemindLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_stall_stock_remind_layout, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static HomeStallStockRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((HomeStallStockRemindLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_stall_stock_remind_layout, null, false, component));
  }

  public static HomeStallStockRemindLayoutBinding bind(@NonNull View view) {
    // Reuses an already inflated tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStallStockRemindLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component precedes the view and layout id in this call.
    return ((HomeStallStockRemindLayoutBinding)ViewDataBinding.bind(component, view, R.layout.home_stall_stock_remind_layout));
  }
}
