/*
 * Wires the activity's views for ButterKnife. bind finds each required view in source and casts it
 * into the matching field of target. It also attaches debounced click listeners that all forward
 * to searchBarClick. unbind clears the same five fields so the target no longer holds those views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;

public class TbUploadChooseBabyPropsActivity$$ViewBinder<T extends TbUploadChooseBabyPropsActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.rv_choose_baby_props, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_choose_baby_props, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // tv_save both fills a field and gets a listener, so its description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'searchBarClick'");
    target.mSaveTv = finder.castView(view, R.id.tv_save, "field 'mSaveTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBarClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'searchBarClick'");
    target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBarClick(v);
      }
    });
    // iv_back only gets a listener and no field holds it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'searchBarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBarClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mSearchEt = null;
    target.mRecyclerView = null;
    target.mVVICStateView = null;
    target.mSaveTv = null;
    target.mClearIv = null;
  }
}
