/*
 * Binds the title bar, print button, count label and RecyclerView of a BatchPrintLabelsActivity
 * into its fields, and routes print-button clicks to printClick. A required view that the layout
 * lacks makes findRequiredView fail, naming the field or method given in the description string.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class BatchPrintLabelsActivity$$ViewBinder<T extends BatchPrintLabelsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The tv_print view serves both as the mPrintTv field and as the printClick trigger, so one
    // lookup feeds both.
    view = finder.findRequiredView(source, R.id.tv_print, "field 'mPrintTv' and method 'printClick'");
    target.mPrintTv = finder.castView(view, R.id.tv_print, "field 'mPrintTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // All four view fields are nulled. The print click listener stays attached to its view.
    target.mTitleBar = null;
    target.mPrintTv = null;
    target.mNumTv = null;
    target.mRecyclerView = null;
  }
}
