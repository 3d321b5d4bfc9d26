/*
 * Binds eleven views of TrackListActivity to its fields by id: the express row, title bar, status
 * and express texts, track list, copy button, the arrival and empty sections, and the state view.
 * All eleven are cleared again on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TrackListActivity$$ViewBinder<T extends TrackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_express, "field 'mLayoytExpress'");
    target.mLayoytExpress = finder.castView(view, R.id.rl_express, "field 'mLayoytExpress'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // These lookups run against the activity layout before the header is inflated, so mStatusTv is
    // not the header's own tv_status that showReceiptAddress writes to.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mStatusTv'");
    target.mStatusTv = finder.castView(view, R.id.tv_status, "field 'mStatusTv'");
    view = finder.findRequiredView(source, R.id.tv_express_type, "field 'mExpressTypeTv'");
    target.mExpressTypeTv = finder.castView(view, R.id.tv_express_type, "field 'mExpressTypeTv'");
    view = finder.findRequiredView(source, R.id.rv_track, "field 'mRvTrack'");
    target.mRvTrack = finder.castView(view, R.id.rv_track, "field 'mRvTrack'");
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mCopyTv'");
    target.mCopyTv = finder.castView(view, R.id.tv_copy, "field 'mCopyTv'");
    view = finder.findRequiredView(source, R.id.ll_arrive, "field 'mLayoutArrive'");
    target.mLayoutArrive = finder.castView(view, R.id.ll_arrive, "field 'mLayoutArrive'");
    view = finder.findRequiredView(source, R.id.tv_arrive, "field 'mArriveTv'");
    target.mArriveTv = finder.castView(view, R.id.tv_arrive, "field 'mArriveTv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.ll_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, R.id.tv_empty, "field 'mEmptyTv'");
    // The state view bound here is what the activity uses to show loading, network-error,
    // load-failure and empty states.
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mLayoytExpress = null;
    target.mTitleBar = null;
    target.mStatusTv = null;
    target.mExpressTypeTv = null;
    target.mRvTrack = null;
    target.mCopyTv = null;
    target.mLayoutArrive = null;
    target.mArriveTv = null;
    target.mLayoutEmpty = null;
    target.mEmptyTv = null;
    target.mVVICStateView = null;
  }
}
