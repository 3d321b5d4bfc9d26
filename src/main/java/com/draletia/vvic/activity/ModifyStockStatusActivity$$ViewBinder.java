/*
 * Connects the activity to its layout: it looks up the title bar, the spu RecyclerView and the
 * state view by id and stores them in the activity's fields. It also sends taps on the skip and
 * save views to the activity's single onClick method, which tells them apart by view id. Each
 * lookup is required, so a layout without one of these ids fails during binding. unbind clears
 * only the three view fields and leaves the click listeners on the views.
 */
package com.draletia.vvic.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ModifyStockStatusActivity$$ViewBinder<T extends ModifyStockStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_spu, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_spu, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    // DebouncingOnClickListener drops quick repeated taps, so a double tap on skip or save reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the view fields stops the activity from holding views after unbinding.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mVVICStateView = null;
  }
}
