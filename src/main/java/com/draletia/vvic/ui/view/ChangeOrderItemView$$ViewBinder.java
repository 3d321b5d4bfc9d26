/*
 * Binds ChangeOrderItemView's view fields to the views of its inflated layout and wires their
 * click handlers, for ButterKnife to call. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on the target. For the tappable ids it also
 * attaches a debouncing click listener that forwards to a method on the target. unbind clears
 * every field that bind sets and nothing else, so the fields must not be used between unbind and
 * the next bind.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ChangeOrderItemView$$ViewBinder<T extends ChangeOrderItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required: findRequiredView fails with the quoted description if the layout
   * lacks the id, so a renamed or removed id stops binding at that point instead of leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup so that the listener lines can attach to the view just
    // found.
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.tv_state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'");
    target.mColorSizeTv = finder.castView(view, R.id.tv_color_size, "field 'mColorSizeTv'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'mEditLayout'");
    target.mEditLayout = finder.castView(view, R.id.ll_edit, "field 'mEditLayout'");
    // This one lookup serves both the mEditTv field and the edit handler, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mEditTv' and method 'edit'");
    target.mEditTv = finder.castView(view, R.id.tv_edit, "field 'mEditTv'");
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap runs edit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_attrs, "field 'mEditAttrsLayout'");
    target.mEditAttrsLayout = finder.castView(view, R.id.rl_edit_attrs, "field 'mEditAttrsLayout'");
    view = finder.findRequiredView(source, R.id.tv_edit_count, "field 'mEditCountTv'");
    target.mEditCountTv = finder.castView(view, R.id.tv_edit_count, "field 'mEditCountTv'");
    view = finder.findRequiredView(source, R.id.tv_edit_text, "field 'mEditTextTv'");
    target.mEditTextTv = finder.castView(view, R.id.tv_edit_text, "field 'mEditTextTv'");
    view = finder.findRequiredView(source, R.id.tv_edit_color_size, "field 'mEditColorSizeTv'");
    target.mEditColorSizeTv = finder.castView(view, R.id.tv_edit_color_size, "field 'mEditColorSizeTv'");
    // The minus and plus buttons both forward to changeCount with the clicked view, and
    // changeCount tells them apart by id.
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv' and method 'changeCount'");
    target.mSubIv = finder.castView(view, R.id.iv_sub, "field 'mSubIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changeCount(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv' and method 'changeCount'");
    target.mAddIv = finder.castView(view, R.id.iv_add, "field 'mAddIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changeCount(clicked);
      }
    });
    // clickAttrs and lookingSame take no argument, so the clicked view is not passed on for these
    // two.
    view = finder.findRequiredView(source, R.id.rl_select_attrs, "field 'mSelectAttrsLayout' and method 'clickAttrs'");
    target.mSelectAttrsLayout = finder.castView(view, R.id.rl_select_attrs, "field 'mSelectAttrsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAttrs();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mDownArrowIv'");
    target.mDownArrowIv = finder.castView(view, R.id.iv_down_arrow, "field 'mDownArrowIv'");
    view = finder.findRequiredView(source, R.id.tv_looking_same, "field 'mLookingSameTv' and method 'lookingSame'");
    target.mLookingSameTv = finder.castView(view, R.id.tv_looking_same, "field 'mLookingSameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.lookingSame();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_label_new, "field 'mLabelNewIv'");
    target.mLabelNewIv = finder.castView(view, R.id.iv_label_new, "field 'mLabelNewIv'");
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay on the views and still
   * hold a reference to target.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mPriceTv = null;
    target.mCountTv = null;
    target.mTitleTv = null;
    target.mNumTv = null;
    target.mStateTv = null;
    target.mColorSizeTv = null;
    target.mEditLayout = null;
    target.mEditTv = null;
    target.mEditAttrsLayout = null;
    target.mEditCountTv = null;
    target.mEditTextTv = null;
    target.mEditColorSizeTv = null;
    target.mSubIv = null;
    target.mAddIv = null;
    target.mSelectAttrsLayout = null;
    target.mDownArrowIv = null;
    target.mLookingSameTv = null;
    target.mLabelNewIv = null;
  }
}
