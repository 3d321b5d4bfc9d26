/*
 * Binds CropImageActivity's six annotated views for ButterKnife. Each view is looked up by id,
 * where findRequiredView throws if the layout lacks it, and then cast to its field type. The
 * cancel, reset and search buttons also get click listeners that all call the activity's
 * iconClick. unbind nulls the same six fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.imgcrop.CropImageView3;
import com.lorlavik.lib.ui.imgcrop.CropWapperRelativeLayout;
import com.draletia.vvic.R;

public class CropImageActivity$$ViewBinder<T extends CropImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings name the target field and method, and only appear in the error
    // raised when a view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mCropContainerFrameLayout'");
    target.mCropContainerFrameLayout = finder.<LinearLayout>castView(view, R.id.fl_container, "field 'mCropContainerFrameLayout'");
    view = finder.findRequiredView(source, R.id.rl_cropwapper, "field 'mCropWapperRelativeLayout'");
    target.mCropWapperRelativeLayout = finder.<CropWapperRelativeLayout>castView(view, R.id.rl_cropwapper, "field 'mCropWapperRelativeLayout'");
    view = finder.findRequiredView(source, R.id.cropImg, "field 'mCropImageView'");
    target.mCropImageView = finder.<CropImageView3>castView(view, R.id.cropImg, "field 'mCropImageView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'iconClick'");
    target.mCancelTv = finder.<TextView>castView(view, R.id.tv_cancel, "field 'mCancelTv'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a fast double tap calls iconClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iconClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mResetTv' and method 'iconClick'");
    target.mResetTv = finder.<TextView>castView(view, R.id.tv_reset, "field 'mResetTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iconClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_looking_same, "field 'mLookingSameTv' and method 'iconClick'");
    target.mLookingSameTv = finder.<TextView>castView(view, R.id.tv_looking_same, "field 'mLookingSameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iconClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mCropContainerFrameLayout = null;
    target.mCropWapperRelativeLayout = null;
    target.mCropImageView = null;
    target.mCancelTv = null;
    target.mResetTv = null;
    target.mLookingSameTv = null;
  }
}
