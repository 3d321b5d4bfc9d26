/*
 * Binds the activity's view fields to layout views by id when bind is called, and sets them back
 * to null in unbind. Each findRequiredView call fails if the id is not found in the source.
 * castView then converts the found view to the field's declared type, and the quoted string names
 * the field in any failure message. The fields written here match the activity's @Bind fields one
 * for one, so adding or renaming a bound field there needs the same change in both methods.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopReturnGoodsDetailActivity$$ViewBinder<T extends com.draletia.vvic.activity.ShopReturnGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = (EditText) finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
    target.mClearIv = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    // mFocusView and mSubmitTv are declared as plain View, so they take the found view directly
    // with no cast.
    target.mFocusView = finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = (TextView) finder.castView(view, R.id.tv_date, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'mTotalNum'");
    target.mTotalNum = (TextView) finder.castView(view, R.id.tv_total_num, "field 'mTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTotalPrice'");
    target.mTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'mTotalPrice'");
    target.mSubmitTv = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv'");
  }

  /**
   * Clears every field set in bind, so the activity keeps no view references after unbinding; the
   * views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mSearchEt = null;
    target.mClearIv = null;
    target.mFocusView = null;
    target.mTitleBar = null;
    target.mDateTv = null;
    target.mTotalNum = null;
    target.mTotalPrice = null;
    target.mSubmitTv = null;
  }
}
