/*
 * Looks up each view the detail screen needs from the inflated layout and stores it in the
 * matching activity field. Clickable views are routed to the activity's single onClickV handler,
 * and unbind later clears the fields. bind must run before any activity code reads those fields or
 * receives clicks. Every lookup is required, so a layout that lacks any listed id stops binding
 * with an error naming the field. The copy buttons get a listener but no field.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

/**
 * T is the activity or a subclass, which lets bind and unbind write the package-private fields of
 * ShopSendOrderDetailBackActivity directly.
 */
public class ShopSendOrderDetailBackActivity$$ViewBinder<T extends ShopSendOrderDetailBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view hierarchy the finder searches; target is the activity whose
   * fields are written.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls first fetches the view by id, then
    // casts it to the field's declared type.
    View view;
    // The quoted text only labels the field in the failure message and has no effect when the view
    // is found.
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
    // Both lists are stored as RecyclerViews here; their layout managers and adapters are attached
    // later, in fillOrderViews.
    view = finder.findRequiredView(source, R.id.rv_package, "field 'mPackageRv'");
    target.mPackageRv = finder.castView(view, R.id.rv_package, "field 'mPackageRv'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.rv_goods, "field 'mGoodsRv'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mOrderStateTv'");
    target.mOrderStateTv = finder.castView(view, R.id.tv_order_state, "field 'mOrderStateTv'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mOrderTv'");
    target.mOrderTv = finder.castView(view, R.id.tv_order, "field 'mOrderTv'");
    // tv_total_price, tv_fee, tv_total_num and tv_total take plain strings from the order entity
    // once a load succeeds.
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
    target.tv_fee = finder.castView(view, R.id.tv_fee, "field 'tv_fee'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    // Stored without castView because the field is declared as plain View, so no narrowing is
    // needed.
    view = finder.findRequiredView(source, R.id.rl_bottom_pay, "field 'rl_bottom_pay'");
    target.rl_bottom_pay = view;
    // From here the lookup label names both the field and onClickV, because this view gets a field
    // and a click listener.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onClickV'");
    target.mCancelTv = finder.castView(view, R.id.tv_cancel, "field 'mCancelTv'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps are not delivered twice. doClick passes the clicked view on so
    // onClickV can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mCopyTv' and method 'onClickV'");
    target.mCopyTv = finder.castView(view, R.id.tv_copy, "field 'mCopyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    // Each action button below repeats the same pattern and shares one handler. Adding a button
    // here also needs a matching case in onClickV, or its click does nothing.
    view = finder.findRequiredView(source, R.id.tv_send_offline, "field 'mSendOfflineTv' and method 'onClickV'");
    target.mSendOfflineTv = finder.castView(view, R.id.tv_send_offline, "field 'mSendOfflineTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mSendTv' and method 'onClickV'");
    target.mSendTv = finder.castView(view, R.id.tv_send, "field 'mSendTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    // Like the other action buttons, mPayNowTv is hidden by updateActionButtons on every load and
    // is shown only when the server lists its type.
    view = finder.findRequiredView(source, R.id.tv_pay_now, "field 'mPayNowTv' and method 'onClickV'");
    target.mPayNowTv = finder.castView(view, R.id.tv_pay_now, "field 'mPayNowTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_goods, "field 'mCancelGoodsTv' and method 'onClickV'");
    target.mCancelGoodsTv = finder.castView(view, R.id.tv_cancel_goods, "field 'mCancelGoodsTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    // tv_send_late and tv_cancel_send_late lead to delaySend(1) and delaySend(0) respectively in
    // onClickV.
    view = finder.findRequiredView(source, R.id.tv_send_late, "field 'mSendLateTv' and method 'onClickV'");
    target.mSendLateTv = finder.castView(view, R.id.tv_send_late, "field 'mSendLateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_send_late, "field 'mCancelSendLateTv' and method 'onClickV'");
    target.mCancelSendLateTv = finder.castView(view, R.id.tv_cancel_send_late, "field 'mCancelSendLateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    // Each prefix and amount view is bound separately because fillOrderViews rewrites the prefix
    // only when the amount string is empty.
    view = finder.findRequiredView(source, R.id.tv_shop_discount_amount_prefix, "field 'mShopDiscountAmountPrefixTv'");
    target.mShopDiscountAmountPrefixTv = finder.castView(view, R.id.tv_shop_discount_amount_prefix, "field 'mShopDiscountAmountPrefixTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_discount_amount, "field 'mShopDiscountAmountTv'");
    target.mShopDiscountAmountTv = finder.castView(view, R.id.tv_shop_discount_amount, "field 'mShopDiscountAmountTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_change_fee_prefix, "field 'mShopChangeFeePrefix'");
    target.mShopChangeFeePrefix = finder.castView(view, R.id.tv_shop_change_fee_prefix, "field 'mShopChangeFeePrefix'");
    view = finder.findRequiredView(source, R.id.tv_shop_change_fee_amount, "field 'mShopChangeFeeAmount'");
    target.mShopChangeFeeAmount = finder.castView(view, R.id.tv_shop_change_fee_amount, "field 'mShopChangeFeeAmount'");
    // The buyer and order-info views only display values. The copy buttons further down read from
    // the order data, not from these views.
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
    view = finder.findRequiredView(source, R.id.tv_delay_tag, "field 'mDelayTv'");
    target.mDelayTv = finder.castView(view, R.id.tv_delay_tag, "field 'mDelayTv'");
    // mExpressView, bound further down, is shown and hidden together with this change-express
    // button by updateActionButtons.
    view = finder.findRequiredView(source, R.id.tv_change_express, "field 'mChangeExpressTv' and method 'onClickV'");
    target.mChangeExpressTv = finder.castView(view, R.id.tv_change_express, "field 'mChangeExpressTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    // mChangeFeeTv opens a separate change-fee screen, while mChangeExpressTv edits the fee in a
    // dialog on this screen; both go through onClickV.
    view = finder.findRequiredView(source, R.id.tv_change_fee, "field 'mChangeFeeTv' and method 'onClickV'");
    target.mChangeFeeTv = finder.castView(view, R.id.tv_change_fee, "field 'mChangeFeeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    // mModifyStockStatusTv sends this single order's id to the stock-status screen.
    view = finder.findRequiredView(source, R.id.tv_modify_stock_status, "field 'mModifyStockStatusTv' and method 'onClickV'");
    target.mModifyStockStatusTv = finder.castView(view, R.id.tv_modify_stock_status, "field 'mModifyStockStatusTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    // Like rl_bottom_pay, this view is kept as a plain View with no cast.
    view = finder.findRequiredView(source, R.id.express_view, "field 'mExpressView'");
    target.mExpressView = view;
    // The copy buttons from here on have no field, only a listener, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_receive_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    // tv_send_copy copies the shipper details, while tv_receive_copy copies the consignee details
    // and may first ask the server for an unmasked phone number.
    view = finder.findRequiredView(source, R.id.tv_send_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client_nickname_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client_name_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client_tel_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
    // This is the last binding. When bind returns normally every field has been assigned, because
    // a missing view would already have stopped it.
    view = finder.findRequiredView(source, R.id.tv_order_no_copy, "method 'onClickV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickV(v);
      }
    });
  }

  /**
   * Clears each field bound above, in the same order, so the activity no longer holds those views.
   * The click listeners set in bind remain on their views.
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
    target.mPayNowTv = null;
    target.mCancelGoodsTv = null;
    target.mSendLateTv = null;
    target.mCancelSendLateTv = null;
    target.mShopDiscountAmountPrefixTv = null;
    target.mShopDiscountAmountTv = null;
    target.mShopChangeFeePrefix = null;
    target.mShopChangeFeeAmount = null;
    target.mClientNickNameTv = null;
    target.mClientNameTv = null;
    target.mClientTelTv = null;
    target.mOrderNoTv = null;
    target.mOrderTimeTv = null;
    target.mDelayTv = null;
    target.mChangeExpressTv = null;
    target.mChangeFeeTv = null;
    target.mModifyStockStatusTv = null;
    target.mExpressView = null;
  }
}
