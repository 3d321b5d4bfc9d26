/*
 * Connects KsUploadBaseInfoFragment to its inflated views. bind looks up the title and the two tip
 * TextViews by id and stores them in the fragment's fields. It then puts debounced click listeners
 * on three edit rows, and all three call the same edit(View), which tells the rows apart by the
 * clicked view's id. Every lookup is required, so a layout missing any of these ids throws during
 * bind. unbind clears only the three TextView fields.
 */
package com.draletia.vvic.activity.upload;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class KsUploadBaseInfoFragment$$ViewBinder<T extends KsUploadBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_title_tips, "field 'mTitleTipsTv'");
    target.mTitleTipsTv = finder.castView(view, R.id.tv_title_tips, "field 'mTitleTipsTv'");
    view = finder.findRequiredView(source, R.id.tv_desc_tips, "field 'mDescTipsTv'");
    target.mDescTipsTv = finder.castView(view, R.id.tv_desc_tips, "field 'mDescTipsTv'");
    view = finder.findRequiredView(source, R.id.rl_edit_title, "method 'edit'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, which guards the row against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.edit(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_desc, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.edit(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_desc_imgs, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.edit(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are nulled; the click listeners stay on the views, so a tap after
    // unbind still reaches the target.
    target.mTitleTv = null;
    target.mTitleTipsTv = null;
    target.mDescTipsTv = null;
  }
}
