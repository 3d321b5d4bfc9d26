/*
 * Wires SUWExitReasonEditDialog's views. bind looks up the three notice texts, the reason grid,
 * the arrow, the input box and the cancel and confirm buttons, and assigns them to the dialog's
 * fields. It also sends clicks on cancel, confirm and close to onVewClick. The close view gets
 * only a listener and is never stored, so unbind clears the eight stored fields and nothing else.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SUWExitReasonEditDialog$$ViewBinder<T extends SUWExitReasonEditDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_inform_1, "field 'tvInform1'");
    target.tvInform1 = finder.castView(view, R.id.tv_inform_1, "field 'tvInform1'");
    view = finder.findRequiredView(source, R.id.tv_inform_2, "field 'tvInform2'");
    target.tvInform2 = finder.castView(view, R.id.tv_inform_2, "field 'tvInform2'");
    view = finder.findRequiredView(source, R.id.tv_inform_3, "field 'tvInform3'");
    target.tvInform3 = finder.castView(view, R.id.tv_inform_3, "field 'tvInform3'");
    view = finder.findRequiredView(source, R.id.rv_reason, "field 'rvReason'");
    target.rvReason = finder.castView(view, R.id.rv_reason, "field 'rvReason'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    // Cancel is both stored in a field and given a click listener, so one lookup serves both, and
    // the failure description names both uses.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onVewClick'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    // Debouncing ignores a click that follows the previous one before it has been handled, so a
    // fast double tap reaches onVewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onVewClick(v);
      }
    });
    // Confirm is bound the same way as cancel: one lookup, stored in ivConfirm, and the same click
    // target.
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onVewClick'");
    target.ivConfirm = finder.castView(view, R.id.iv_confirm, "field 'ivConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onVewClick(v);
      }
    });
    // The close view has no field; if the layout lacks R.id.iv_close, findRequiredView fails with
    // this description.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onVewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onVewClick(v);
      }
    });
  }

  /**
   * Listeners set in bind remain on their views after these fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvInform1 = null;
    target.tvInform2 = null;
    target.tvInform3 = null;
    target.rvReason = null;
    target.ivArrow = null;
    target.etReason = null;
    target.ivCancel = null;
    target.ivConfirm = null;
  }
}
