/*
 * Wires the looking-same filter's views onto a LookingSameFilterBusiness. Each required view is
 * found by resource id, cast to its field type and stored, and eight of them also get a click
 * listener that forwards to the target's single onClick method. unbind clears all nine fields.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

public class LookingSameFilterBusiness$$ViewBinder<T extends LookingSameFilterBusiness> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The theft switch is bound as a field only and gets no click listener here, so tapping it
    // does not reach onClick.
    view = (View) finder.findRequiredView(source, R.id.layout_theft, "field 'theftLayout'");
    target.theftLayout = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_theft, "field 'theftLayout'");
    // The description names both the field and the method, so a missing layout_bz view produces an
    // error that mentions both.
    view = (View) finder.findRequiredView(source, R.id.layout_bz, "field 'nsfsBz' and method 'onClick'");
    target.nsfsBz = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_bz, "field 'nsfsBz'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it, so a quick double tap reaches onClick once. The target is final so the
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each forwarded click passes the clicked view, and onClick switches on that view's id.
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_sp, "field 'nsfsSp' and method 'onClick'");
    target.nsfsSp = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_sp, "field 'nsfsSp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_sz, "field 'nsfsSz' and method 'onClick'");
    target.nsfsSz = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_sz, "field 'nsfsSz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_df, "field 'nsfsDf' and method 'onClick'");
    target.nsfsDf = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_df, "field 'nsfsDf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_sf, "field 'nsfsSf' and method 'onClick'");
    target.nsfsSf = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_sf, "field 'nsfsSf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_bs, "field 'nsfsBs' and method 'onClick'");
    target.nsfsBs = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_bs, "field 'nsfsBs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Confirm and clear take the same debounced path into onClick, which tells them apart by view
    // id.
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = (TextView) finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_clear, "field 'clearTv' and method 'onClick'");
    target.clearTv = (TextView) finder.castView(view, R.id.tv_clear, "field 'clearTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once the fields are cleared, the target's is...Checked getters return false; the click
    // listeners stay on the views.
    target.theftLayout = null;
    target.nsfsBz = null;
    target.nsfsSp = null;
    target.nsfsSz = null;
    target.nsfsDf = null;
    target.nsfsSf = null;
    target.nsfsBs = null;
    target.confirmTv = null;
    target.clearTv = null;
  }
}
