/*
 * Connects SAASReturnProductActivity's annotated fields and click handlers to views in its
 * inflated layout. bind looks up each required view by id and assigns it to the matching field. It
 * also attaches debounced click listeners that forward to account() and tabClick(v). unbind clears
 * the same ten fields so the activity no longer holds its views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASReturnProductActivity$$ViewBinder<T extends com.draletia.vvic.activity.SAASReturnProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the views that both fill a field and receive a listener, or only receive one.
    View view;
    target.mTotalCountTv = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_total_count, "field 'mTotalCountTv'"), R.id.tv_total_count, "field 'mTotalCountTv'");
    target.mTotalTv = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTv'"), R.id.tv_total, "field 'mTotalTv'");
    target.mArtNoTabTv = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_art_no_order, "field 'mArtNoTabTv'"), R.id.tv_art_no_order, "field 'mArtNoTabTv'");
    target.mArtNoTabView = (View) finder.findRequiredView(source, R.id.view_art_no_order, "field 'mArtNoTabView'");
    target.mColorSizeTabTv = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_color_size_order, "field 'mColorSizeTabTv'"), R.id.tv_color_size_order, "field 'mColorSizeTabTv'");
    target.mColorSizeTabView = (View) finder.findRequiredView(source, R.id.view_color_size_order, "field 'mColorSizeTabView'");
    target.mVVICStateView = finder.castView((VVICStateView) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    // The account button both fills mAccountTv and forwards clicks to account(), so one lookup
    // serves both.
    view = (View) finder.findRequiredView(source, R.id.tv_account, "field 'mAccountTv' and method 'account'");
    target.mAccountTv = finder.castView(view, R.id.tv_account, "field 'mAccountTv'");
    // DebouncingOnClickListener drops a second click arriving right after the first, so a quick
    // double tap cannot start checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.account();
      }
    });
    target.mTotalTextTv = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_total_text, "field 'mTotalTextTv'"), R.id.tv_total_text, "field 'mTotalTextTv'");
    target.mTitleBar = finder.castView((TitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    // Both tab rows share the tabClick handler, which tells them apart by the clicked view's id;
    // they have no field of their own.
    view = (View) finder.findRequiredView(source, R.id.rl_art_no_order, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_color_size_order, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.mTotalCountTv = null;
    target.mTotalTv = null;
    target.mArtNoTabTv = null;
    target.mArtNoTabView = null;
    target.mColorSizeTabTv = null;
    target.mColorSizeTabView = null;
    target.mVVICStateView = null;
    target.mAccountTv = null;
    target.mTotalTextTv = null;
    target.mTitleBar = null;
  }
}
