/*
 * Connects the order-confirmation activity's layout to its fields and its click handling. bind
 * looks up each view by resource id in the given source and casts it into the matching field of
 * the target. For clickable views it attaches a listener that forwards the click to
 * target.itemClick, which tells the views apart by id. bind must run after the layout is set and
 * before any of those fields are read, and unbind sets every field that bind filled back to null.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * Typed on T extending the activity, so the same binder also fills subclasses of it; fields are
 * assigned directly, so the activity's bound fields cannot be private.
 */
public class SubmitOrderPhysicalActivity$$ViewBinder<T extends SubmitOrderPhysicalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each looked-up view in turn; listeners get the clicked view as their
    // own argument, so reassigning this variable never affects a listener already attached.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout; the
    // quoted text names the field or method that needed the view and goes into that error. This
    // view both fills a field and receives clicks, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.rl_no_temp_address, "field 'mNoTempAddressLayout' and method 'itemClick'");
    target.mNoTempAddressLayout = finder.castView(view, R.id.rl_no_temp_address, "field 'mNoTempAddressLayout'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled; doClick passes the clicked view to itemClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout' and method 'itemClick'");
    target.mHadTempAddressLayout = finder.castView(view, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // From here down to the recycler, the views are display-only: each is looked up and cast, with
    // no listener attached.
    view = finder.findRequiredView(source, R.id.tv_temp_name, "field 'mTempNameTv'");
    target.mTempNameTv = finder.castView(view, R.id.tv_temp_name, "field 'mTempNameTv'");
    view = finder.findRequiredView(source, R.id.tv_temp_phone, "field 'mTempPhoneTv'");
    target.mTempPhoneTv = finder.castView(view, R.id.tv_temp_phone, "field 'mTempPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_temp_address, "field 'mTempAddressTv'");
    target.mTempAddressTv = finder.castView(view, R.id.tv_temp_address, "field 'mTempAddressTv'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'mSendPhoneTv'");
    target.mSendPhoneTv = finder.castView(view, R.id.tv_send_phone, "field 'mSendPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'mSendNameTv'");
    target.mSendNameTv = finder.castView(view, R.id.tv_send_name, "field 'mSendNameTv'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTv'");
    target.mTotalTv = finder.castView(view, R.id.tv_total, "field 'mTotalTv'");
    // iv_service is both a field, whose image the activity swaps when the agreement box is
    // toggled, and a click target.
    view = finder.findRequiredView(source, R.id.iv_service, "field 'mServiceIv' and method 'itemClick'");
    target.mServiceIv = finder.castView(view, R.id.iv_service, "field 'mServiceIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_extra_service, "field 'mTvNoExtraService'");
    target.mTvNoExtraService = finder.castView(view, R.id.tv_no_extra_service, "field 'mTvNoExtraService'");
    view = finder.findRequiredView(source, R.id.tv_extra_service_fee, "field 'mTvExtraServiceFee'");
    target.mTvExtraServiceFee = finder.castView(view, R.id.tv_extra_service_fee, "field 'mTvExtraServiceFee'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'mNoticeLayout'");
    target.mNoticeLayout = finder.castView(view, R.id.ll_notice, "field 'mNoticeLayout'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mNoticeTv'");
    target.mNoticeTv = finder.castView(view, R.id.tv_notice, "field 'mNoticeTv'");
    view = finder.findRequiredView(source, R.id.rv_order, "field 'mOrderRecyclerView'");
    target.mOrderRecyclerView = finder.castView(view, R.id.rv_order, "field 'mOrderRecyclerView'");
    // The remaining six ids are click-only: no field stores them, so unbind has nothing to clear
    // for them and their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.ll_receipt_address, "method 'itemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_address, "method 'itemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'itemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "method 'itemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_extra_service, "method 'itemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_physical_ad, "method 'itemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order; click listeners are left attached to
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.mNoTempAddressLayout = null;
    target.mHadTempAddressLayout = null;
    target.mTempNameTv = null;
    target.mTempPhoneTv = null;
    target.mTempAddressTv = null;
    target.mVVICStateView = null;
    target.mSendPhoneTv = null;
    target.mSendNameTv = null;
    target.mTotalTv = null;
    target.mServiceIv = null;
    target.mTvNoExtraService = null;
    target.mTvExtraServiceFee = null;
    target.mScrollView = null;
    target.mTitleBar = null;
    target.mNoticeLayout = null;
    target.mNoticeTv = null;
    target.mOrderRecyclerView = null;
  }
}
