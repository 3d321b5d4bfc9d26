/*
 * Looks up each view that CommonWebViewActivity's layout must contain by its id, casts it to the
 * type of the matching field and stores it there. It also wires the clickable views to the
 * activity's onClickAction. findRequiredView throws when an id is missing from the inflated
 * layout, so the layout and these ids must stay in step; the string argument only names the field
 * in that error. bind needs the content view to be set already, which initView does before calling
 * ButterKnife.bind. unbind clears every field that bind filled.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

/**
 * Generic over T, so a subclass of the activity can be bound with the same field assignments.
 */
public class CommonWebViewActivity$$ViewBinder<T extends CommonWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener calls target rather than the view, so
    // reassigning this variable later does not change earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'mTitleBarTv'");
    target.mTitleBarTv = finder.castView(view, R.id.tv_center, "field 'mTitleBarTv'");
    view = finder.findRequiredView(source, R.id.pb_common_wv, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_common_wv, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.fl_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mShareIv'");
    target.mShareIv = finder.castView(view, R.id.iv_share, "field 'mShareIv'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClickAction'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClickAction'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'mSkipTv' and method 'onClickAction'");
    target.mSkipTv = finder.castView(view, R.id.tv_skip, "field 'mSkipTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.mTitleBarLayout = finder.castView(view, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // The divider is kept as a plain View, so no cast is needed and only its visibility is
    // changed.
    target.viewDivider = view;
    view = finder.findRequiredView(source, R.id.cl_buy_member, "field 'mClBuyMember' and method 'onClickAction'");
    // Both member panels are stored as plain Views. Only their visibility and their clicks are
    // used, so their concrete layout type can change freely.
    target.mClBuyMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expire_data, "field 'mTvExpireData'");
    target.mTvExpireData = finder.castView(view, R.id.tv_expire_data, "field 'mTvExpireData'");
    view = finder.findRequiredView(source, R.id.tv_buy_tips, "field 'mTvBuyTips'");
    target.mTvBuyTips = finder.castView(view, R.id.tv_buy_tips, "field 'mTvBuyTips'");
    view = finder.findRequiredView(source, R.id.tv_buy_content, "field 'mTvBuyContent'");
    target.mTvBuyContent = finder.castView(view, R.id.tv_buy_content, "field 'mTvBuyContent'");
    view = finder.findRequiredView(source, R.id.tv_buy_content_center, "field 'mTvBuyContentCenter'");
    target.mTvBuyContentCenter = finder.castView(view, R.id.tv_buy_content_center, "field 'mTvBuyContentCenter'");
    view = finder.findRequiredView(source, R.id.cl_renew_member, "field 'mClRenewMember' and method 'onClickAction'");
    target.mClRenewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_renew_immediately, "field 'mTvRenewImmediately'");
    target.mTvRenewImmediately = finder.castView(view, R.id.tv_renew_immediately, "field 'mTvRenewImmediately'");
    view = finder.findRequiredView(source, R.id.tv_renew_immediately_center, "field 'mTvRenewImmediatelyCenter'");
    target.mTvRenewImmediatelyCenter = finder.castView(view, R.id.tv_renew_immediately_center, "field 'mTvRenewImmediatelyCenter'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'");
    target.mTvExpire = finder.castView(view, R.id.tv_expire, "field 'mTvExpire'");
    view = finder.findRequiredView(source, R.id.tv_renew_tips, "field 'mTvRenewTips'");
    target.mTvRenewTips = finder.castView(view, R.id.tv_renew_tips, "field 'mTvRenewTips'");
  }

  /**
   * Must list the same fields as bind. A field missed here would keep its view referenced after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBarTv = null;
    target.mProgressBar = null;
    target.mContainerLayout = null;
    target.mShareIv = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.mSkipTv = null;
    target.mTitleBarLayout = null;
    target.viewDivider = null;
    target.mClBuyMember = null;
    target.mTvExpireData = null;
    target.mTvBuyTips = null;
    target.mTvBuyContent = null;
    target.mTvBuyContentCenter = null;
    target.mClRenewMember = null;
    target.mTvRenewImmediately = null;
    target.mTvRenewImmediatelyCenter = null;
    target.mTvExpire = null;
    target.mTvRenewTips = null;
  }
}
