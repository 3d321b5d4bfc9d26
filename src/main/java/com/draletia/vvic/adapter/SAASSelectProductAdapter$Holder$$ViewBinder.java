/*
 * Binds the three views of a product row holder, looking each up by id in the source, casting it
 * to the holder field's type and storing it; unbind sets those fields back to null. The item
 * layout found here is the one whose layout params the product adapter's holder resizes right
 * after binding.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASSelectProductAdapter$Holder$$ViewBinder<T extends SAASSelectProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
    target.mArtNoTv = finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
    view = finder.findRequiredView(source, R.id.tv_check_color_size, "field 'mCheckColorSizeTv'");
    target.mCheckColorSizeTv = finder.castView(view, R.id.tv_check_color_size, "field 'mCheckColorSizeTv'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mArtNoTv = null;
    target.mCheckColorSizeTv = null;
    target.mItemLayout = null;
  }
}
