/*
 * Binds StallVipOrderActivity's eight view fields to their layout ids and routes clicks on the
 * protocol text and the submit button to its viewClick method. bind looks up each id in source
 * through the finder as a required view, casts it, and stores it in the matching field. unbind
 * clears those same fields so the activity no longer holds its views. bind must run after the
 * activity's layout is set, because every lookup here is required.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StallVipOrderActivity$$ViewBinder<T extends StallVipOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_stall_vip, "field 'mStallVipRv'");
    target.mStallVipRv = finder.castView(view, R.id.rv_stall_vip, "field 'mStallVipRv'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mProtocolTv' and method 'viewClick'");
    target.mProtocolTv = finder.castView(view, R.id.tv_protocol, "field 'mProtocolTv'");
    // The listener goes on the view just stored in mProtocolTv. The debouncing base class drops
    // rapid repeat taps before they reach viewClick, and the submit button below uses the same
    // kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_protocol, "field 'mProtocolCb'");
    target.mProtocolCb = finder.castView(view, R.id.cb_protocol, "field 'mProtocolCb'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'viewClick'");
    target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fail, "field 'mLayoutFail'");
    target.mLayoutFail = finder.castView(view, R.id.ll_fail, "field 'mLayoutFail'");
    view = finder.findRequiredView(source, R.id.ll_protocol, "field 'mLayoutProtocol'");
    target.mLayoutProtocol = finder.castView(view, R.id.ll_protocol, "field 'mLayoutProtocol'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  /**
   * Nulls each field that bind set. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mStallVipRv = null;
    target.mProtocolTv = null;
    target.mProtocolCb = null;
    target.mSubmitTv = null;
    target.mLayoutFail = null;
    target.mLayoutProtocol = null;
    target.mVVICStateView = null;
  }
}
