/*
 * Connects the activity's view fields and click handling to its inflated layout. bind looks up
 * each id in source through the Finder, casts the view to the field's type and stores it on the
 * target. Eight of the views also get a listener that forwards clicks to target.onClick. unbind
 * clears the same field references, so the activity no longer holds the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * T may be the activity or a subclass; only members declared on ShopProxyOrderDetailsActivity are
 * touched, and they must be non-private for these direct assignments to compile.
 */
public class ShopProxyOrderDetailsActivity$$ViewBinder<T extends ShopProxyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast or listener call
    // right after it.
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source, and
    // the quoted text names the field in that error. A layout missing any of these ids therefore
    // fails at bind time instead of on first use.
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    // castView casts to the field's declared type, so a view of a different class under this id
    // makes the bind fail here.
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
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'mGoodsRv'");
    // The goods list is only stored here; its layout manager and adapter are set later by
    // renderOrder.
    target.mGoodsRv = finder.castView(view, R.id.rv_goods, "field 'mGoodsRv'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mOrderStateTv'");
    target.mOrderStateTv = finder.castView(view, R.id.tv_order_state, "field 'mOrderStateTv'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mOrderTv'");
    target.mOrderTv = finder.castView(view, R.id.tv_order, "field 'mOrderTv'");
    // Snake-case field names are used as declared; the quoted description must match the field for
    // the error text to point at it.
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
    target.tv_fee = finder.castView(view, R.id.tv_fee, "field 'tv_fee'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    // Prefix views are bound apart from their amounts because renderOrder writes the prefix text
    // only when the amount is empty.
    view = finder.findRequiredView(source, R.id.tv_shop_discount_amount_prefix, "field 'mShopDiscountAmountPrefixTv'");
    target.mShopDiscountAmountPrefixTv = finder.castView(view, R.id.tv_shop_discount_amount_prefix, "field 'mShopDiscountAmountPrefixTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_discount_amount, "field 'mShopDiscountAmountTv'");
    target.mShopDiscountAmountTv = finder.castView(view, R.id.tv_shop_discount_amount, "field 'mShopDiscountAmountTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_change_fee_prefix, "field 'mShopChangeFeePrefix'");
    target.mShopChangeFeePrefix = finder.castView(view, R.id.tv_shop_change_fee_prefix, "field 'mShopChangeFeePrefix'");
    view = finder.findRequiredView(source, R.id.tv_shop_change_fee_amount, "field 'mShopChangeFeeAmount'");
    target.mShopChangeFeeAmount = finder.castView(view, R.id.tv_shop_change_fee_amount, "field 'mShopChangeFeeAmount'");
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
    // tv_share is both a field and a click source, so the description names both roles; the single
    // lookup serves the cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mShareTv' and method 'onClick'");
    target.mShareTv = finder.castView(view, R.id.tv_share, "field 'mShareTv'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a rapid double tap reaches onClick once; the clicked view is
    // passed through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The copy buttons have no field and are looked up only to attach the listener, but
    // findRequiredView still requires each to exist.
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receive_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client_nickname_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client_name_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client_tel_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Eight listeners in all route to the one onClick, matching the ids listed in its @OnClick
    // annotation.
    view = finder.findRequiredView(source, R.id.tv_order_no_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls each of the 25 fields that bind assigned, in the same order. The click listeners stay on
   * the views; only the activity's references are dropped, so code reading these fields after
   * unbind sees null.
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
    target.mGoodsRv = null;
    target.mOrderStateTv = null;
    target.mOrderTv = null;
    target.tv_total_price = null;
    target.tv_fee = null;
    target.tv_total_num = null;
    target.tv_total = null;
    target.mShopDiscountAmountPrefixTv = null;
    target.mShopDiscountAmountTv = null;
    target.mShopChangeFeePrefix = null;
    target.mShopChangeFeeAmount = null;
    target.mClientNickNameTv = null;
    target.mClientNameTv = null;
    target.mClientTelTv = null;
    target.mOrderNoTv = null;
    target.mOrderTimeTv = null;
    target.mShareTv = null;
  }
}
