/*
 * Attaches the eleven views of a member-level card to the CardViewHolder fields and nulls them
 * again on unbind. The CardViewHolder constructor reaches this binder through ButterKnife.bind
 * before it installs its click listeners, so every field is filled by the time a listener is
 * attached.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class BigMemberCardAdapter$CardViewHolder$$ViewBinder<T extends BigMemberCardAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id must be present in the card layout, or findRequiredView fails and quotes the field
    // in its message. castView fails the same way when a view is not a TextView.
    View view;
    view = finder.findRequiredView(source, R.id.fl_member_card, "field 'flMemberCard'");
    // The two container fields are typed as plain View, so the found view is stored without
    // castView; only the TextView fields need the cast.
    target.flMemberCard = view;
    view = finder.findRequiredView(source, R.id.ll_member_card, "field 'llMemberCard'");
    target.llMemberCard = view;
    view = finder.findRequiredView(source, R.id.tv_level_name, "field 'tvLevelName'");
    target.tvLevelName = finder.castView(view, R.id.tv_level_name, "field 'tvLevelName'");
    view = finder.findRequiredView(source, R.id.tv_current_level, "field 'tvCurrentLevel'");
    target.tvCurrentLevel = finder.castView(view, R.id.tv_current_level, "field 'tvCurrentLevel'");
    view = finder.findRequiredView(source, R.id.tv_due_to_time, "field 'tvDueToTime'");
    target.tvDueToTime = finder.castView(view, R.id.tv_due_to_time, "field 'tvDueToTime'");
    view = finder.findRequiredView(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'");
    target.tvRechargeAmount = finder.castView(view, R.id.tv_recharge_amount, "field 'tvRechargeAmount'");
    view = finder.findRequiredView(source, R.id.tv_recharge_text, "field 'tvRechargeText'");
    target.tvRechargeText = finder.castView(view, R.id.tv_recharge_text, "field 'tvRechargeText'");
    view = finder.findRequiredView(source, R.id.tv_consume_amount, "field 'tvConsumeAmount'");
    target.tvConsumeAmount = finder.castView(view, R.id.tv_consume_amount, "field 'tvConsumeAmount'");
    view = finder.findRequiredView(source, R.id.tv_consume_text, "field 'tvConsumeText'");
    target.tvConsumeText = finder.castView(view, R.id.tv_consume_text, "field 'tvConsumeText'");
    view = finder.findRequiredView(source, R.id.tv_member_tips, "field 'tvMemberTips'");
    target.tvMemberTips = finder.castView(view, R.id.tv_member_tips, "field 'tvMemberTips'");
    view = finder.findRequiredView(source, R.id.tv_member_rule, "field 'tvMemberRule'");
    target.tvMemberRule = finder.castView(view, R.id.tv_member_rule, "field 'tvMemberRule'");
  }

  @Override
  public void unbind(T target) {
    target.flMemberCard = null;
    target.llMemberCard = null;
    target.tvLevelName = null;
    target.tvCurrentLevel = null;
    target.tvDueToTime = null;
    target.tvRechargeAmount = null;
    target.tvRechargeText = null;
    target.tvConsumeAmount = null;
    target.tvConsumeText = null;
    target.tvMemberTips = null;
    target.tvMemberRule = null;
  }
}
