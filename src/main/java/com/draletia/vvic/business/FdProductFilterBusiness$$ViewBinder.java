/*
 * Looks up each required view by its resource id in the source, casts it to the field's type and
 * assigns it onto an FdProductFilterBusiness, so the target's constructor can use the fields right
 * after binding. unbind clears the same eight fields, dropping the target's view references.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

public class FdProductFilterBusiness$$ViewBinder<T extends FdProductFilterBusiness> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup. Each findRequiredView call fails with an error
    // naming the quoted field when the id is missing from the layout, and castView reports a type
    // mismatch the same way.
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_start_price, "field 'startPriceEt'");
    target.startPriceEt = (EditText) finder.castView(view, R.id.et_start_price, "field 'startPriceEt'");
    view = (View) finder.findRequiredView(source, R.id.et_end_price, "field 'endPriceEt'");
    target.endPriceEt = (EditText) finder.castView(view, R.id.et_end_price, "field 'endPriceEt'");
    view = (View) finder.findRequiredView(source, R.id.rv_service, "field 'rv'");
    // rv_service must be a MeasureRecyclerView, and the three switch rows below all share the
    // NewStyleFilterSpamLayout type.
    target.rv = (MeasureRecyclerView) finder.castView(view, R.id.rv_service, "field 'rv'");
    view = (View) finder.findRequiredView(source, R.id.layout_spam, "field 'spamLayout'");
    target.spamLayout = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_spam, "field 'spamLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_video, "field 'videoLayout'");
    target.videoLayout = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_video, "field 'videoLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_theft, "field 'theftLayout'");
    target.theftLayout = (NewStyleFilterSpamLayout) finder.castView(view, R.id.layout_theft, "field 'theftLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv'");
    target.confirmTv = (TextView) finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_clear, "field 'clearTv'");
    target.clearTv = (TextView) finder.castView(view, R.id.tv_clear, "field 'clearTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; listeners the target set on these views stay attached to them.
    target.startPriceEt = null;
    target.endPriceEt = null;
    target.rv = null;
    target.spamLayout = null;
    target.videoLayout = null;
    target.theftLayout = null;
    target.confirmTv = null;
    target.clearTv = null;
  }
}
