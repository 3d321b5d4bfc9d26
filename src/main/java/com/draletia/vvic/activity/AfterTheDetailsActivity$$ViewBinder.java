/*
 * Binds twenty views from the inflated layout to the package-visible fields of
 * AfterTheDetailsActivity or a subclass, and later clears those same twenty fields. bind looks up
 * each view by resource id in the given source and casts it to the type of its field. unbind sets
 * every field back to null, after which the activity must not touch them until it is bound again.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class AfterTheDetailsActivity$$ViewBinder<T extends AfterTheDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the type of the field being assigned, so a layout view of a different
    // class also fails here, with the same description in the error.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_state_that, "field 'tvStateThat'");
    target.tvStateThat = finder.castView(view, R.id.tv_state_that, "field 'tvStateThat'");
    view = finder.findRequiredView(source, R.id.rv_state, "field 'rvState'");
    target.rvState = finder.castView(view, R.id.rv_state, "field 'rvState'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tv_color, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tv_cause, "field 'tvCause'");
    target.tvCause = finder.castView(view, R.id.tv_cause, "field 'tvCause'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // The fl_bottom id is assigned to the flexboxLayout field, and the description string names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'flexboxLayout'");
    target.flexboxLayout = finder.castView(view, R.id.fl_bottom, "field 'flexboxLayout'");
    view = finder.findRequiredView(source, R.id.tv_real_back, "field 'tvRealBack'");
    target.tvRealBack = finder.castView(view, R.id.tv_real_back, "field 'tvRealBack'");
    view = finder.findRequiredView(source, R.id.rl_negotiation_history, "field 'rlNegotiationHistory'");
    target.rlNegotiationHistory = finder.castView(view, R.id.rl_negotiation_history, "field 'rlNegotiationHistory'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop'");
    target.rlShop = finder.castView(view, R.id.rl_shop, "field 'rlShop'");
    view = finder.findRequiredView(source, R.id.tv_end_rmb, "field 'tvEndRmb'");
    target.tvEndRmb = finder.castView(view, R.id.tv_end_rmb, "field 'tvEndRmb'");
    view = finder.findRequiredView(source, R.id.tv_reverse_order_tips, "field 'tvReverseOrderTips'");
    target.tvReverseOrderTips = finder.castView(view, R.id.tv_reverse_order_tips, "field 'tvReverseOrderTips'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_reverse_order_status_detail, "field 'tvReverseOrderStatusDetail'");
    target.tvReverseOrderStatusDetail = finder.castView(view, R.id.tv_reverse_order_status_detail, "field 'tvReverseOrderStatusDetail'");
    view = finder.findRequiredView(source, R.id.rl_end_content, "field 'rlEndContent'");
    target.rlEndContent = finder.castView(view, R.id.rl_end_content, "field 'rlEndContent'");
  }

  /**
   * Nulls the fields in the same order that bind filled them; ButterKnife.unbind, called at the
   * end of the activity's onDestroy, reaches this method.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.tvStateThat = null;
    target.rvState = null;
    target.tvExplain = null;
    target.tvMessage = null;
    target.ivShow = null;
    target.tvType = null;
    target.tvColor = null;
    target.tvCause = null;
    target.tvNum = null;
    target.flexboxLayout = null;
    target.tvRealBack = null;
    target.rlNegotiationHistory = null;
    target.llHead = null;
    target.rlShop = null;
    target.tvEndRmb = null;
    target.tvReverseOrderTips = null;
    target.mVVICStateView = null;
    target.tvReverseOrderStatusDetail = null;
    target.rlEndContent = null;
  }
}
