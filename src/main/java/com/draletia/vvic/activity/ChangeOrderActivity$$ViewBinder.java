/*
 * Wires ChangeOrderActivity's layout to the activity. bind looks up each view by resource ID and
 * stores it in the matching field on the target. It also attaches debounced click listeners that
 * call the target's handler methods. Twenty fields are filled and six views get click handlers;
 * the submit and cancel views are both stored and clickable. Every lookup is required, so bind
 * must run after the layout is set. unbind clears the same twenty fields, so the target stops
 * holding its views.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ChangeOrderActivity$$ViewBinder<T extends com.draletia.vvic.activity.ChangeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is needed only until it is cast into its
    // field or given a listener.
    View view;
    // findRequiredView throws an exception whose message includes the description text when the ID
    // is absent from source. A layout without ll_total therefore stops binding here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_total, "field 'mTotalLayout'");
    // castView converts the found view to the field's declared type, so a mismatched widget in the
    // layout fails at bind time, with the same description in the message.
    target.mTotalLayout = finder.castView(view, R.id.ll_total, "field 'mTotalLayout'");
    view = finder.findRequiredView(source, R.id.tv_had_pay, "field 'mHadPayTv'");
    target.mHadPayTv = finder.castView(view, R.id.tv_had_pay, "field 'mHadPayTv'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'mShouldPayTv'");
    target.mShouldPayTv = finder.castView(view, R.id.tv_should_pay, "field 'mShouldPayTv'");
    view = finder.findRequiredView(source, R.id.tv_handing_pay, "field 'mHandingPayTv'");
    target.mHandingPayTv = finder.castView(view, R.id.tv_handing_pay, "field 'mHandingPayTv'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mFeeTv'");
    target.mFeeTv = finder.castView(view, R.id.tv_fee, "field 'mFeeTv'");
    // This view is both stored and clickable, which is why its description names the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'submit'");
    target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
    // reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mPriceLayout'");
    target.mPriceLayout = finder.castView(view, R.id.ll_price, "field 'mPriceLayout'");
    view = finder.findRequiredView(source, R.id.tv_price_text, "field 'mPriceTextTv'");
    target.mPriceTextTv = finder.castView(view, R.id.tv_price_text, "field 'mPriceTextTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'");
    target.mAddressTv = finder.castView(view, R.id.tv_address, "field 'mAddressTv'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.sv, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_delivery_service, "field 'mDeliveryServiceTv'");
    target.mDeliveryServiceTv = finder.castView(view, R.id.tv_delivery_service, "field 'mDeliveryServiceTv'");
    view = finder.findRequiredView(source, R.id.tv_delivery_time, "field 'mDeliveryTimeTv'");
    target.mDeliveryTimeTv = finder.castView(view, R.id.tv_delivery_time, "field 'mDeliveryTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'cancel'");
    target.mCancelTv = finder.castView(view, R.id.tv_cancel, "field 'mCancelTv'");
    // Same debounce as the submit button. cancel reads the target's item list and only shows a
    // toast until the order detail has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit_delivery_time, "field 'mEditDeliveryTimeIv'");
    target.mEditDeliveryTimeIv = finder.castView(view, R.id.iv_edit_delivery_time, "field 'mEditDeliveryTimeIv'");
    // Views bound only for clicks get no field; they are found, given a listener, and not kept by
    // the target.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'clickAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info, "method 'infoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.infoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_handing_tips, "method 'showHandingTipsDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.showHandingTipsDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_delivery_service, "method 'showDeliveryServiceDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.showDeliveryServiceDialog();
      }
    });
  }

  /**
   * Only fields are cleared. Listeners set in bind stay on their views and keep a reference to
   * target as long as those views exist.
   */
  @Override
  public void unbind(T target) {
    target.mTotalLayout = null;
    target.mHadPayTv = null;
    target.mShouldPayTv = null;
    target.mHandingPayTv = null;
    target.mFeeTv = null;
    target.mSubmitTv = null;
    target.mPriceLayout = null;
    target.mPriceTextTv = null;
    target.mPriceTv = null;
    target.mPhoneTv = null;
    target.mNameTv = null;
    target.mAddressTv = null;
    target.mContainerLayout = null;
    target.mVVICStateView = null;
    target.mScrollView = null;
    target.mTitleBar = null;
    target.mDeliveryServiceTv = null;
    target.mDeliveryTimeTv = null;
    target.mCancelTv = null;
    target.mEditDeliveryTimeIv = null;
  }
}
