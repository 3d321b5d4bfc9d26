/*
 * Connects the pay result activity to its layout: bind looks up five views by id in the given
 * source, casts each to its field's type and stores it on the target, and unbind clears the same
 * five fields. The quoted field name passed with every lookup only labels the error raised when a
 * required view is missing or has the wrong type.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

@SuppressWarnings("all")
public class StallVipPayResultActivity$$ViewBinder<T extends com.draletia.vvic.activity.StallVipPayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'");
    target.mStatusIv = finder.<ImageView>castView(view, R.id.iv_status, "field 'mStatusIv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
    target.mStateTv = finder.<TextView>castView(view, R.id.tv_state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.tv_to_order_list, "field 'mToOrderListTv'");
    target.mToOrderListTv = finder.<TextView>castView(view, R.id.tv_to_order_list, "field 'mToOrderListTv'");
    view = finder.findRequiredView(source, R.id.tv_to_home, "field 'mToHomeTv'");
    target.mToHomeTv = finder.<TextView>castView(view, R.id.tv_to_home, "field 'mToHomeTv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be released once the activity no longer uses them.
    target.mStatusIv = null;
    target.mStateTv = null;
    target.mToOrderListTv = null;
    target.mToHomeTv = null;
    target.mTitleBar = null;
  }
}
