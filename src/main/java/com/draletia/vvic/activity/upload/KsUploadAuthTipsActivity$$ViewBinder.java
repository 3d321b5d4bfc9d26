/*
 * Binds the tips screen's views into a KsUploadAuthTipsActivity for ButterKnife. bind looks up
 * each required view by id in the source and casts it into the matching field. It also attaches
 * debouncing click listeners to the two bottom text views, both of which call the activity's
 * buttonClick. unbind only clears the six field references.
 */
package com.draletia.vvic.activity.upload;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class KsUploadAuthTipsActivity$$ViewBinder<T extends KsUploadAuthTipsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv_2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'mTv3'");
    target.mTv3 = finder.castView(view, R.id.tv_3, "field 'mTv3'");
    // Both bottom items share buttonClick, which tells them apart by view id. findRequiredView
    // throws if an id is missing from the layout, so fields are never left null after bind.
    view = finder.findRequiredView(source, R.id.tv_left_item, "field 'mLeftTv' and method 'buttonClick'");
    target.mLeftTv = finder.castView(view, R.id.tv_left_item, "field 'mLeftTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right_item, "field 'mRightTv' and method 'buttonClick'");
    target.mRightTv = finder.castView(view, R.id.tv_right_item, "field 'mRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mLeftTv = null;
    target.mRightTv = null;
  }
}
