/*
 * Binds the color-selection screen's views and click handler for a TbUploadColorActivity target,
 * and clears them on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TbUploadColorActivity$$ViewBinder<T extends TbUploadColorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mInfoTv'");
    target.mInfoTv = finder.castView(view, R.id.tv_info, "field 'mInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_new_info, "field 'mNewInfoTv'");
    target.mNewInfoTv = finder.castView(view, R.id.tv_new_info, "field 'mNewInfoTv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_size, "field 'mSizeRecyclerView'");
    target.mSizeRecyclerView = finder.castView(view, R.id.rv_size, "field 'mSizeRecyclerView'");
    // The rl_add view is not kept as a field; it only gets a debounced click listener that calls
    // target.add().
    view = finder.findRequiredView(source, R.id.rl_add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mInfoTv = null;
    target.mNewInfoTv = null;
    target.mTitleBar = null;
    target.mSizeRecyclerView = null;
  }
}
