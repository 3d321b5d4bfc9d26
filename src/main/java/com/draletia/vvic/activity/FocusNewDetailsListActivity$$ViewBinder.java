/*
 * Binds the activity's layout views to its fields and wires the back button's click handler. bind
 * runs once per activity: findRequiredView fails when an id is absent, and castView converts each
 * view to the field's declared type. unbind later clears the view fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;

public class FocusNewDetailsListActivity$$ViewBinder<T extends FocusNewDetailsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.rl_root, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.view_top_hold, "field 'mTopHoldView'");
    target.mTopHoldView = view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.ll_title, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.tv_stall_name, "field 'mStallNameTv'");
    target.mStallNameTv = finder.castView(view, R.id.tv_stall_name, "field 'mStallNameTv'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // The back button gets no field; it is only looked up so its click can be forwarded.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickAction'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched, so a rapid double tap runs onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAction(clickedView);
      }
    });
  }

  /**
   * Releases only the five view fields. The click listener set in bind stays attached to the back
   * button's view.
   */
  @Override
  public void unbind(T target) {
    target.mRootLayout = null;
    target.mTopHoldView = null;
    target.mTitleLayout = null;
    target.mStallNameTv = null;
    target.mVVICStateView = null;
  }
}
