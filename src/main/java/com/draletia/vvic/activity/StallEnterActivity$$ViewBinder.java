/*
 * Binds the six view fields of StallEnterActivity to views in its layout by resource id, then
 * nulls them again on unbind. Each lookup goes through findRequiredView, which fails with the
 * quoted field description when the id is not in the inflated layout. This is why the activity
 * must set its content view before binding. The field order in bind matches the order in unbind,
 * and any new @Bind field in the activity needs a matching pair of lines in both methods.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class StallEnterActivity$$ViewBinder<T extends StallEnterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type, and the id and description
    // are passed again for its error message on a type mismatch.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_stall_info, "field 'mStallInfoRv'");
    target.mStallInfoRv = finder.castView(view, R.id.rv_stall_info, "field 'mStallInfoRv'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLayoutError'");
    target.mLayoutError = finder.castView(view, R.id.ll_error, "field 'mLayoutError'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mErrorTv'");
    target.mErrorTv = finder.castView(view, R.id.tv_error, "field 'mErrorTv'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, R.id.fl_container, "field 'mLayoutContainer'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the view references, so any code in the activity that runs
    // after unbind would see null views.
    target.mTitleBar = null;
    target.mStallInfoRv = null;
    target.mLayoutError = null;
    target.mErrorTv = null;
    target.mLayoutContainer = null;
    target.mVVICStateView = null;
  }
}
