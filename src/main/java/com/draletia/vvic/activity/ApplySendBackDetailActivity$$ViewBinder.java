/*
 * Binds the activity's layout views to its fields and sends clicks on eight of them to the
 * activity's single onClickAction method. bind looks up each id with findRequiredView, so a layout
 * missing any of these ids fails at bind time rather than on first use. castView converts each
 * found view to its field's type. bind must run after the content view is set, because ids are
 * searched for in source. unbind reverses only the field assignments.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ApplySendBackDetailActivity$$ViewBinder<T extends ApplySendBackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The message string only appears in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    View view;
    // For the four views that have both a field and a click handler, one findRequiredView result
    // serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.rl_no_temp_address, "field 'mNoTempAddressLayout' and method 'onClickAction'");
    target.mNoTempAddressLayout = finder.castView(view, R.id.rl_no_temp_address, "field 'mNoTempAddressLayout'");
    // Debouncing drops a click that follows another too quickly, so a double tap does not run
    // onClickAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClickAction, which tells the views apart by their id.
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout' and method 'onClickAction'");
    target.mHadTempAddressLayout = finder.castView(view, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // Fields with no click handler get a single combined lookup and cast.
    target.mTempNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_temp_name, "field 'mTempNameTv'"), R.id.tv_temp_name, "field 'mTempNameTv'");
    target.mTempPhoneTv = finder.castView(finder.findRequiredView(source, R.id.tv_temp_phone, "field 'mTempPhoneTv'"), R.id.tv_temp_phone, "field 'mTempPhoneTv'");
    target.mTempAddressTv = finder.castView(finder.findRequiredView(source, R.id.tv_temp_address, "field 'mTempAddressTv'"), R.id.tv_temp_address, "field 'mTempAddressTv'");
    target.mSendBackGoodsRv = finder.castView(finder.findRequiredView(source, R.id.rv_send_back_goods, "field 'mSendBackGoodsRv'"), R.id.rv_send_back_goods, "field 'mSendBackGoodsRv'");
    target.mNoExpressToSelTv = finder.castView(finder.findRequiredView(source, R.id.tv_no_express, "field 'mNoExpressToSelTv'"), R.id.tv_no_express, "field 'mNoExpressToSelTv'");
    target.mExpressAmountTv = finder.castView(finder.findRequiredView(source, R.id.tv_express_amount, "field 'mExpressAmountTv'"), R.id.tv_express_amount, "field 'mExpressAmountTv'");
    target.mExpressNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_express_name, "field 'mExpressNameTv'"), R.id.tv_express_name, "field 'mExpressNameTv'");
    // The field name ends in Tv, but castView's type comes from the field, an ImageView, so the
    // layout view must be an ImageView.
    view = finder.findRequiredView(source, R.id.iv_deliver_address_status, "field 'mDeliverAddressStatusTv' and method 'onClickAction'");
    target.mDeliverAddressStatusTv = finder.castView(view, R.id.iv_deliver_address_status, "field 'mDeliverAddressStatusTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deliver_detail, "field 'mDeliverDetailLayout' and method 'onClickAction'");
    target.mDeliverDetailLayout = finder.castView(view, R.id.ll_deliver_detail, "field 'mDeliverDetailLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.mDeliverNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_deliver_name, "field 'mDeliverNameTv'"), R.id.tv_deliver_name, "field 'mDeliverNameTv'");
    target.mDeliverPhoneTv = finder.castView(finder.findRequiredView(source, R.id.tv_deliver_phone, "field 'mDeliverPhoneTv'"), R.id.tv_deliver_phone, "field 'mDeliverPhoneTv'");
    target.mDeliverAddressTv = finder.castView(finder.findRequiredView(source, R.id.tv_deliver_address, "field 'mDeliverAddressTv'"), R.id.tv_deliver_address, "field 'mDeliverAddressTv'");
    target.mCountInfoTv = finder.castView(finder.findRequiredView(source, R.id.tv_count_info, "field 'mCountInfoTv'"), R.id.tv_count_info, "field 'mCountInfoTv'");
    target.mTotalAmountTv = finder.castView(finder.findRequiredView(source, R.id.tv_total_amount, "field 'mTotalAmountTv'"), R.id.tv_total_amount, "field 'mTotalAmountTv'");
    // The state view shows the loading, network-error and load-failure states of the activity's
    // first data load.
    target.mVVICStateView = finder.castView(finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    // The last four clickable views have no field; only a listener is attached, and the activity
    // sees them only as the View passed to onClickAction.
    view = finder.findRequiredView(source, R.id.ll_receipt_address, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_send_back_product, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_express, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  /**
   * unbind clears only the eighteen fields; the listeners stay on the views and keep their
   * captured target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mNoTempAddressLayout = null;
    target.mHadTempAddressLayout = null;
    target.mTempNameTv = null;
    target.mTempPhoneTv = null;
    target.mTempAddressTv = null;
    target.mSendBackGoodsRv = null;
    target.mNoExpressToSelTv = null;
    target.mExpressAmountTv = null;
    target.mExpressNameTv = null;
    target.mDeliverAddressStatusTv = null;
    target.mDeliverDetailLayout = null;
    target.mDeliverNameTv = null;
    target.mDeliverPhoneTv = null;
    target.mDeliverAddressTv = null;
    target.mCountInfoTv = null;
    target.mTotalAmountTv = null;
    target.mVVICStateView = null;
  }
}
