/*
 * Finds the item row, the image row and the total text by id in the source and assigns them to the
 * matching fields of the view; unbind sets the three fields back to null so the view keeps no
 * references to them. Each lookup fails, with the quoted field name in its message, if the id is
 * absent.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NotReturnMoreProductView$$ViewBinder<T extends com.draletia.vvic.ui.view.NotReturnMoreProductView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mItemLayout'");
    target.mItemLayout = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'mItemLayout'");
    view = finder.findRequiredView(source, R.id.ll_img, "field 'mImgLayout'");
    target.mImgLayout = (LinearLayout) finder.castView(view, R.id.ll_img, "field 'mImgLayout'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTv'");
    target.mTotalTv = (TextView) finder.castView(view, R.id.tv_total, "field 'mTotalTv'");
  }

  @Override
  public void unbind(T target) {
    target.mItemLayout = null;
    target.mImgLayout = null;
    target.mTotalTv = null;
  }
}
