/*
 * Binds ProxyOrderSelectSkuDialog's nine view fields from the inflated layout by id, casting each
 * to the field's declared type. The close icon gets a debounced listener that calls onCloseIv, and
 * the confirm text gets one that calls onConfirm. unbind nulls all nine fields again.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ProxyOrderSelectSkuDialog$$ViewBinder<T extends ProxyOrderSelectSkuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView casts the found view to the target field's type. If the layout holds a view of
    // another type under this id, binding fails with a message naming the field.
    target.colorHsv = finder.castView(finder.findRequiredView(source, R.id.hsv, "field 'colorHsv'"), R.id.hsv, "field 'colorHsv'");
    target.colorLayout = finder.castView(finder.findRequiredView(source, R.id.ll_color_container, "field 'colorLayout'"), R.id.ll_color_container, "field 'colorLayout'");
    View view;
    // One lookup serves two purposes: the same close view is stored in closeIv and given the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'closeIv' and method 'onCloseIv'");
    target.closeIv = finder.castView(view, R.id.iv_close, "field 'closeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseIv(clicked);
      }
    });
    target.artNoTv = finder.castView(finder.findRequiredView(source, R.id.tv_art_no, "field 'artNoTv'"), R.id.tv_art_no, "field 'artNoTv'");
    target.sizeRv = finder.castView(finder.findRequiredView(source, R.id.rv_size, "field 'sizeRv'"), R.id.rv_size, "field 'sizeRv'");
    target.priceTv = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'priceTv'"), R.id.tv_price, "field 'priceTv'");
    // The confirm view follows the same pattern: one instance is cast into confirmTv and also
    // receives the listener that calls onConfirm.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv' and method 'onConfirm'");
    target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirm(clicked);
      }
    });
    target.rightArrowLayout = finder.castView(finder.findRequiredView(source, R.id.ll_right_arrow, "field 'rightArrowLayout'"), R.id.ll_right_arrow, "field 'rightArrowLayout'");
    target.colorFrameLayout = finder.castView(finder.findRequiredView(source, R.id.fl_color, "field 'colorFrameLayout'"), R.id.fl_color, "field 'colorFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the dialog drop its view references; the click listeners set on
    // those views are not removed here.
    target.colorHsv = null;
    target.colorLayout = null;
    target.closeIv = null;
    target.artNoTv = null;
    target.sizeRv = null;
    target.priceTv = null;
    target.confirmTv = null;
    target.rightArrowLayout = null;
    target.colorFrameLayout = null;
  }
}
