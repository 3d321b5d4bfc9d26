/*
 * Connects the six views of a product image cell to its holder: bind finds each id in the source
 * and casts it to the field's type, and unbind clears all six fields. The transparent overlay is
 * stored as a plain View, so it is not cast.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductAllImageAdapter$Holder$$ViewBinder<T extends ProductAllImageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the layout lacks that id, so all
    // six ids must exist in the item layout.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.rl_state, "field 'mStateLayout'");
    target.mStateLayout = finder.castView(view, R.id.rl_state, "field 'mStateLayout'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'mStateIv'");
    target.mStateIv = finder.castView(view, R.id.iv_state, "field 'mStateIv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.tv_state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.view_transparent, "field 'mTransparentView'");
    target.mTransparentView = view;
    view = finder.findRequiredView(source, R.id.fl_root, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.fl_root, "field 'mRootLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mStateLayout = null;
    target.mStateIv = null;
    target.mStateTv = null;
    target.mTransparentView = null;
    target.mRootLayout = null;
  }
}
