/*
 * Fills the product row holder's four fields. bind finds the required image, article number text,
 * price text and the RelativeLayout with id rl_item, casting each to its field's type in
 * declaration order. unbind sets all four fields back to null. The adapter puts both the row
 * position tag and the click listener on mItemLayout, so this lookup must succeed before the
 * holder can respond to clicks.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASProductManageAdapter$Holder$$ViewBinder<T extends SAASProductManageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    // mItemLayout is the row's clickable container, not necessarily the root view.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mNumTv = null;
    target.mPriceTv = null;
    target.mItemLayout = null;
  }
}
