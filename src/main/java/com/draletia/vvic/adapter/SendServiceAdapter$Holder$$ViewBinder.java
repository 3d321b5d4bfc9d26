/*
 * Binds the five views of a SendServiceAdapter.Holder to its fields through ButterKnife's
 * ViewBinder contract. bind looks up each view by resource id in the given source and casts it to
 * the field's type, and unbind clears the same five fields. The quoted field names are only
 * descriptions that the finder puts in its error messages.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SendServiceAdapter$Holder$$ViewBinder<T extends SendServiceAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout missing
    // any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.iv_send_service_icon, "field 'mSendServiceIcon'");
    target.mSendServiceIcon = finder.castView(view, R.id.iv_send_service_icon, "field 'mSendServiceIcon'");
    view = finder.findRequiredView(source, R.id.tv_send_service_title, "field 'mSendServiceTitleTv'");
    target.mSendServiceTitleTv = finder.castView(view, R.id.tv_send_service_title, "field 'mSendServiceTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_send_service_content, "field 'mSendServiceContentTv'");
    target.mSendServiceContentTv = finder.castView(view, R.id.tv_send_service_content, "field 'mSendServiceContentTv'");
    view = finder.findRequiredView(source, R.id.tv_view_help, "field 'mHelpViewTv'");
    target.mHelpViewTv = finder.castView(view, R.id.tv_view_help, "field 'mHelpViewTv'");
    view = finder.findRequiredView(source, R.id.iv_view_help, "field 'mHelpViewIv'");
    target.mHelpViewIv = finder.castView(view, R.id.iv_view_help, "field 'mHelpViewIv'");
  }

  /**
   * Clearing the references lets the holder let go of its views. The fields stay null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.mSendServiceIcon = null;
    target.mSendServiceTitleTv = null;
    target.mSendServiceContentTv = null;
    target.mHelpViewTv = null;
    target.mHelpViewIv = null;
  }
}
