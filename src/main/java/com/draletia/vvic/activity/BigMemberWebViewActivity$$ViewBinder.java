/*
 * Binds the activity's title bar, progress bar, container and share views by id when
 * ButterKnife.bind runs, and clears them again in unbind. The left and right title-bar icons also
 * get click listeners that call back() and rightClick(). The field and listener assignments in
 * bind must match the @Bind and @OnClick annotations on the activity.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class BigMemberWebViewActivity$$ViewBinder<T extends BigMemberWebViewActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the layout lacks the id; the quoted text names the field in that
    // error, and castView converts to the field's declared type.
    target.mTitleBarTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'mTitleBarTv'"), R.id.tv_center, "field 'mTitleBarTv'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.pb_common_wv, "field 'mProgressBar'"), R.id.pb_common_wv, "field 'mProgressBar'");
    target.mContainerLayout = finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mContainerLayout'"), R.id.fl_container, "field 'mContainerLayout'");
    target.mShareIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'mShareIv'"), R.id.iv_share, "field 'mShareIv'");
    View view;
    // One lookup serves both the ivRight field and its click handler, which is why the description
    // mentions both.
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'rightClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitleBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'"), R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.rlTitleBarGroup = finder.castView((View) finder.findRequiredView(source, R.id.rl_title_bar_group, "field 'rlTitleBarGroup'"), R.id.rl_title_bar_group, "field 'rlTitleBarGroup'");
    // The field is declared as plain View, so the found view is assigned without castView.
    target.viewDivider = (View) finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every view reference lets the view tree be collected after the activity ends; the
    // click listeners are left on the views themselves.
    target.mTitleBarTv = null;
    target.mProgressBar = null;
    target.mContainerLayout = null;
    target.mShareIv = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.mTitleBarLayout = null;
    target.rlTitleBarGroup = null;
    target.viewDivider = null;
  }
}
