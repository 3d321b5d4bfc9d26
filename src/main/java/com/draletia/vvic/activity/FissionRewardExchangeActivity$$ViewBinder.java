/*
 * Looks up each view the activity needs by resource id in the given source and stores it, cast to
 * the field's type, in the matching field of the target; unbind clears the same fields. bind must
 * run after the content view is set, because every lookup is required and a missing id stops
 * binding with an exception that names the field.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class FissionRewardExchangeActivity$$ViewBinder<T extends FissionRewardExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the description string is what the error
    // message uses to name the field that could not be bound.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    // castView casts to the field's declared type, so a layout element of another class fails here
    // rather than at first use.
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ll_reward_info, "field 'mRewardInfoLl'");
    target.mRewardInfoLl = finder.castView(view, R.id.ll_reward_info, "field 'mRewardInfoLl'");
    view = finder.findRequiredView(source, R.id.tv_info_flag_1, "field 'mInfoFlag1Tv'");
    target.mInfoFlag1Tv = finder.castView(view, R.id.tv_info_flag_1, "field 'mInfoFlag1Tv'");
    view = finder.findRequiredView(source, R.id.tv_info_flag_2, "field 'mInfoFlag2Tv'");
    target.mInfoFlag2Tv = finder.castView(view, R.id.tv_info_flag_2, "field 'mInfoFlag2Tv'");
    view = finder.findRequiredView(source, R.id.tv_info_flag_3, "field 'mInfoFlag3Tv'");
    target.mInfoFlag3Tv = finder.castView(view, R.id.tv_info_flag_3, "field 'mInfoFlag3Tv'");
    view = finder.findRequiredView(source, R.id.tv_info_value_1, "field 'mInfoValue1Tv'");
    target.mInfoValue1Tv = finder.castView(view, R.id.tv_info_value_1, "field 'mInfoValue1Tv'");
    view = finder.findRequiredView(source, R.id.tv_info_value_2, "field 'mInfoValue2Tv'");
    target.mInfoValue2Tv = finder.castView(view, R.id.tv_info_value_2, "field 'mInfoValue2Tv'");
    view = finder.findRequiredView(source, R.id.tv_info_value_3, "field 'mInfoValue3Tv'");
    target.mInfoValue3Tv = finder.castView(view, R.id.tv_info_value_3, "field 'mInfoValue3Tv'");
    // This pull view wraps the RecyclerView that the activity later takes from getRefreshableView.
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  /**
   * Drops every reference set in bind, so the target no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mRewardInfoLl = null;
    target.mInfoFlag1Tv = null;
    target.mInfoFlag2Tv = null;
    target.mInfoFlag3Tv = null;
    target.mInfoValue1Tv = null;
    target.mInfoValue2Tv = null;
    target.mInfoValue3Tv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
