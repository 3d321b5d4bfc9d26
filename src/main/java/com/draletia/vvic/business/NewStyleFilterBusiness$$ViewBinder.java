/*
 * Connects each annotated field of NewStyleFilterBusiness to a view. bind looks up each id in
 * source, casts the view to the field's type and assigns it straight to the field of target.
 * unbind sets the same 17 fields back to null so the target stops holding the views. bind has to
 * run before any code that reads those fields, which is why the business class calls
 * ButterKnife.bind before initViews.
 */
package com.draletia.vvic.business;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * The type bound T lets one binder serve NewStyleFilterBusiness and any subclass, because it only
 * touches fields declared there.
 */
public class NewStyleFilterBusiness$$ViewBinder<T extends NewStyleFilterBusiness> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of lines first finds the required view and then casts it. A missing id or a view of
   * the wrong type fails at once, and the quoted field name appears in the error. Reusing the
   * single view variable keeps only the current lookup alive.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_start_price, "field 'startPriceEt'");
    target.startPriceEt = finder.castView(view, R.id.et_start_price, "field 'startPriceEt'");
    view = finder.findRequiredView(source, R.id.et_end_price, "field 'endPriceEt'");
    target.endPriceEt = finder.castView(view, R.id.et_end_price, "field 'endPriceEt'");
    view = finder.findRequiredView(source, R.id.rv_service, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv_service, "field 'rv'");
    view = finder.findRequiredView(source, R.id.layout_spam, "field 'spamLayout'");
    target.spamLayout = finder.castView(view, R.id.layout_spam, "field 'spamLayout'");
    view = finder.findRequiredView(source, R.id.layout_video, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.layout_video, "field 'videoLayout'");
    view = finder.findRequiredView(source, R.id.layout_theft, "field 'theftLayout'");
    target.theftLayout = finder.castView(view, R.id.layout_theft, "field 'theftLayout'");
    view = finder.findRequiredView(source, R.id.layout_shop_send, "field 'shopSendLayout'");
    target.shopSendLayout = finder.castView(view, R.id.layout_shop_send, "field 'shopSendLayout'");
    view = finder.findRequiredView(source, R.id.layout_send, "field 'sendLayout'");
    target.sendLayout = finder.castView(view, R.id.layout_send, "field 'sendLayout'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv'");
    target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'clearTv'");
    target.clearTv = finder.castView(view, R.id.tv_clear, "field 'clearTv'");
    view = finder.findRequiredView(source, R.id.layout_strength, "field 'mStrengthLayout'");
    target.mStrengthLayout = finder.castView(view, R.id.layout_strength, "field 'mStrengthLayout'");
    view = finder.findRequiredView(source, R.id.ll_filter_model, "field 'modelFilterLayout'");
    target.modelFilterLayout = finder.castView(view, R.id.ll_filter_model, "field 'modelFilterLayout'");
    view = finder.findRequiredView(source, R.id.rl_model, "field 'modelLayout'");
    target.modelLayout = finder.castView(view, R.id.rl_model, "field 'modelLayout'");
    view = finder.findRequiredView(source, R.id.tv_model_name, "field 'modelNameTv'");
    target.modelNameTv = finder.castView(view, R.id.tv_model_name, "field 'modelNameTv'");
    view = finder.findRequiredView(source, R.id.iv_filter_model_close, "field 'modelFilterClose'");
    target.modelFilterClose = finder.castView(view, R.id.iv_filter_model_close, "field 'modelFilterClose'");
    view = finder.findRequiredView(source, R.id.rv_model, "field 'modelRecyclerView'");
    target.modelRecyclerView = finder.castView(view, R.id.rv_model, "field 'modelRecyclerView'");
    view = finder.findRequiredView(source, R.id.rg_stock, "field 'stockRadioGroup'");
    target.stockRadioGroup = finder.castView(view, R.id.rg_stock, "field 'stockRadioGroup'");
  }

  /**
   * Releasing every reference keeps a retained target from holding the view tree. The target's
   * fields must not be read after this runs.
   */
  @Override public void unbind(T target) {
    target.startPriceEt = null;
    target.endPriceEt = null;
    target.rv = null;
    target.spamLayout = null;
    target.videoLayout = null;
    target.theftLayout = null;
    target.shopSendLayout = null;
    target.sendLayout = null;
    target.confirmTv = null;
    target.clearTv = null;
    target.mStrengthLayout = null;
    target.modelFilterLayout = null;
    target.modelLayout = null;
    target.modelNameTv = null;
    target.modelFilterClose = null;
    target.modelRecyclerView = null;
    target.stockRadioGroup = null;
  }
}
