/*
 * Binds the four view fields of SiteSelectActivity to views found by id in its layout and clears
 * them again in unbind; bind must run before the activity uses those fields, and after unbind they
 * are null.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;

public class SiteSelectActivity$$ViewBinder<T extends SiteSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, quoting the field name in its message, if the id is not among the
    // inflated views; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.mTitleBarLayout = finder.castView(view, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mExitIv'");
    target.mExitIv = finder.castView(view, R.id.iv_exit, "field 'mExitIv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.mVVICStateView = null;
    target.mRecyclerView = null;
    target.mTitleBarLayout = null;
    target.mExitIv = null;
  }
}
