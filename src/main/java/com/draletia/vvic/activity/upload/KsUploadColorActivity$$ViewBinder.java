/*
 * Connects KsUploadColorActivity to its views. bind stores the two info TextViews, the TitleBar
 * and the size RecyclerView by id. It also routes debounced clicks on the add row to add(), which
 * opens the add-color dialog. Every lookup is required, so a layout missing one of these ids
 * throws during bind.
 */
package com.draletia.vvic.activity.upload;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class KsUploadColorActivity$$ViewBinder<T extends KsUploadColorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mInfoTv'");
    target.mInfoTv = finder.castView(view, R.id.tv_info, "field 'mInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_new_info, "field 'mNewInfoTv'");
    target.mNewInfoTv = finder.castView(view, R.id.tv_new_info, "field 'mNewInfoTv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_size, "field 'mSizeRecyclerView'");
    target.mSizeRecyclerView = finder.castView(view, R.id.rv_size, "field 'mSizeRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.add();
      }
    });
  }

  /**
   * After unbind the add row can still call target.add(), which works with the dialog field rather
   * than these four bound fields.
   */
  @Override
  public void unbind(T target) {
    target.mInfoTv = null;
    target.mNewInfoTv = null;
    target.mTitleBar = null;
    target.mSizeRecyclerView = null;
  }
}
