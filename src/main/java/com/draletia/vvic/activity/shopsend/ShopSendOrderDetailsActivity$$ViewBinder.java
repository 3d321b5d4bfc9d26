/*
 * Connects the details activity's layout to its fields and its single click handler. bind finds
 * each view by resource id, casts it to the field's declared type and stores it. It also gives
 * each of the ten tappable views a debounced listener that forwards the click to onClickV. unbind
 * later sets the same fields back to null. Every lookup is required, so bind must run after the
 * layout is set, which the activity's initView does by calling ButterKnife.bind right after
 * setContentView.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * ButterKnife.bind finds this binder by the activity's class name plus the $$ViewBinder suffix,
 * and the bound T lets it also serve a subclass of the activity.
 */
public class ShopSendOrderDetailsActivity$$ViewBinder<T extends ShopSendOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each pair of lines finds a view, then casts and
    // stores it. The description string is the text ButterKnife puts in its error when the id is
    // missing from the layout or the cast does not fit the field.
    View view;
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_receive_name, "field 'mReceiveNameTv'");
    target.mReceiveNameTv = finder.castView(view, R.id.tv_receive_name, "field 'mReceiveNameTv'");
    view = finder.findRequiredView(source, R.id.tv_receive_phone, "field 'mReceivePhoneTv'");
    target.mReceivePhoneTv = finder.castView(view, R.id.tv_receive_phone, "field 'mReceivePhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_receive_address, "field 'mReceiveAddressTv'");
    target.mReceiveAddressTv = finder.castView(view, R.id.tv_receive_address, "field 'mReceiveAddressTv'");
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'mSendNameTv'");
    target.mSendNameTv = finder.castView(view, R.id.tv_send_name, "field 'mSendNameTv'");
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'mSendPhoneTv'");
    target.mSendPhoneTv = finder.castView(view, R.id.tv_send_phone, "field 'mSendPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_send_address, "field 'mSendAddressTv'");
    target.mSendAddressTv = finder.castView(view, R.id.tv_send_address, "field 'mSendAddressTv'");
    view = finder.findRequiredView(source, R.id.rv_package, "field 'mPackageRv'");
    target.mPackageRv = finder.castView(view, R.id.rv_package, "field 'mPackageRv'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.rv_goods, "field 'mGoodsRv'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mOrderStateTv'");
    target.mOrderStateTv = finder.castView(view, R.id.tv_order_state, "field 'mOrderStateTv'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mOrderTv'");
    target.mOrderTv = finder.castView(view, R.id.tv_order, "field 'mOrderTv'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
    target.tv_fee = finder.castView(view, R.id.tv_fee, "field 'tv_fee'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    // rl_bottom_pay is declared as a plain View, so the found view is stored directly without
    // castView.
    view = finder.findRequiredView(source, R.id.rl_bottom_pay, "field 'rl_bottom_pay'");
    target.rl_bottom_pay = view;
    // Views that have both a field and a click handler name both bindings in the description, so a
    // missing id reports both at once.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClickV'");
    target.mCancelTv = finder.castView(view, R.id.tv_cancel, "field 'mCancelTv'");
    // ButterKnife's debouncing listeners share one enabled flag and re-enable it on the next
    // posted main-thread frame. A burst of taps on any of these views therefore reaches onClickV
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClickV, which tells the views apart by getId. A new
        // clickable view needs both a listener here and a case in that switch.
        target.onClickV(p0);
      }
    });
    // mCopyTv is set visible on every detail fill, and its click copies the product lines to the
    // clipboard.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mCopyTv' and method 'onClickV'");
    target.mCopyTv = finder.castView(view, R.id.tv_copy, "field 'mCopyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    // The offline-ship and send buttons keep fields because updateActionButtons hides them or sets
    // their text from the order's button list.
    view = finder.findRequiredView(source, R.id.tv_send_offline, "field 'mSendOfflineTv' and method 'onClickV'");
    target.mSendOfflineTv = finder.castView(view, R.id.tv_send_offline, "field 'mSendOfflineTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mSendTv' and method 'onClickV'");
    target.mSendTv = finder.castView(view, R.id.tv_send, "field 'mSendTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    // The prefix field is written only when the order has no shop discount amount; fillViews then
    // sets it beside a 0.00 value.
    view = finder.findRequiredView(source, R.id.tv_shop_discount_amount_prefix, "field 'mShopDiscountAmountPrefixTv'");
    target.mShopDiscountAmountPrefixTv = finder.castView(view, R.id.tv_shop_discount_amount_prefix, "field 'mShopDiscountAmountPrefixTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_discount_amount, "field 'mShopDiscountAmountTv'");
    target.mShopDiscountAmountTv = finder.castView(view, R.id.tv_shop_discount_amount, "field 'mShopDiscountAmountTv'");
    view = finder.findRequiredView(source, R.id.tv_client_nickname, "field 'mClientNickNameTv'");
    target.mClientNickNameTv = finder.castView(view, R.id.tv_client_nickname, "field 'mClientNickNameTv'");
    view = finder.findRequiredView(source, R.id.tv_client_name, "field 'mClientNameTv'");
    target.mClientNameTv = finder.castView(view, R.id.tv_client_name, "field 'mClientNameTv'");
    view = finder.findRequiredView(source, R.id.tv_client_tel, "field 'mClientTelTv'");
    target.mClientTelTv = finder.castView(view, R.id.tv_client_tel, "field 'mClientTelTv'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.tv_order_no, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mOrderTimeTv'");
    target.mOrderTimeTv = finder.castView(view, R.id.tv_order_time, "field 'mOrderTimeTv'");
    // The copy views from here on get a listener but no field, because the activity never reads or
    // changes them directly.
    view = finder.findRequiredView(source, R.id.tv_receive_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    // The buyer copy views each copy one buyer field, so each needs its own case in onClickV.
    view = finder.findRequiredView(source, R.id.tv_client_nickname_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client_name_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client_tel_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    // The order number copy view is the last bound view. A layout without any of these ids fails
    // here, before the activity's later setup runs.
    view = finder.findRequiredView(source, R.id.tv_order_no_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. Listeners set in bind stay on their views, and the copy
   * views without fields need no clearing.
   */
  @Override
  public void unbind(T target) {
    target.mVVICStateView = null;
    target.mTitleBar = null;
    target.mReceiveNameTv = null;
    target.mReceivePhoneTv = null;
    target.mReceiveAddressTv = null;
    target.mSendNameTv = null;
    target.mSendPhoneTv = null;
    target.mSendAddressTv = null;
    target.mPackageRv = null;
    target.mGoodsRv = null;
    target.mOrderStateTv = null;
    target.mOrderTv = null;
    target.tv_total_price = null;
    target.tv_fee = null;
    target.tv_total_num = null;
    target.tv_total = null;
    target.rl_bottom_pay = null;
    target.mCancelTv = null;
    target.mCopyTv = null;
    target.mSendOfflineTv = null;
    target.mSendTv = null;
    target.mShopDiscountAmountPrefixTv = null;
    target.mShopDiscountAmountTv = null;
    target.mClientNickNameTv = null;
    target.mClientNameTv = null;
    target.mClientTelTv = null;
    target.mOrderNoTv = null;
    target.mOrderTimeTv = null;
  }
}
