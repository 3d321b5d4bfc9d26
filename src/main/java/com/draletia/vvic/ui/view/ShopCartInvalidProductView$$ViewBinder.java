/*
 * Connects a ShopCartInvalidProductView's inflated layout to its fields and wires the look-same
 * row's click to toLookingSame. bind finds each id in source through the finder, with
 * findRequiredView requiring the view to be present, casts it to the field's type and assigns it.
 * unbind sets the same fields back to null. bind needs the layout already inflated into source, so
 * it can run only after inflation.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class ShopCartInvalidProductView$$ViewBinder<T extends ShopCartInvalidProductView>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field being filled, so a missing or wrongly typed view can
    // be traced back to the field.
    view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = (SquareImageView) finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'");
    target.mColorSizeTv = (TextView) finder.castView(view, R.id.tv_color_size, "field 'mColorSizeTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = (TextView) finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = (TextView) finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
    target.mCountTv = (TextView) finder.castView(view, R.id.tv_count, "field 'mCountTv'");
    // This one lookup serves two purposes: it fills mLookSameLayout, and the same view object
    // receives the click listener below.
    view = (View) finder.findRequiredView(source, R.id.ll_look_same, "field 'mLookSameLayout' and method 'toLookingSame'");
    target.mLookSameLayout = (LinearLayout) finder.castView(view, R.id.ll_look_same, "field 'mLookSameLayout'");
    // The debouncing listener lets quick repeated taps on the row produce a single toLookingSame
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLookingSame();
      }
    });
    // mLackView is declared as a plain View, so the found view is assigned without castView.
    view = (View) finder.findRequiredView(source, R.id.rl_lack, "field 'mLackView'");
    target.mLackView = view;
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so the target no longer holds references to
    // its child views.
    target.mImageView = null;
    target.mTitleTv = null;
    target.mColorSizeTv = null;
    target.mNumTv = null;
    target.mPriceTv = null;
    target.mCountTv = null;
    target.mLookSameLayout = null;
    target.mLackView = null;
  }
}
