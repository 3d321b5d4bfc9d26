/*
 * Binds the upload-edit activity's views and click handlers. bind looks up ten required views by
 * id, casts all but two to their field types, and assigns them to the activity's package-visible
 * fields. It then attaches debouncing click listeners to three more views, which forward to click,
 * cateLayoutClick and bottomClick. bind must run after the layout is inflated, since a required id
 * that is missing makes the lookup fail. unbind clears the ten view fields but leaves the
 * listeners on their views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.VVICScrollView;
import com.draletia.vvic.R;

/**
 * T is bounded by the activity, so the binder can write its package-visible view fields and call
 * its handler methods directly.
 */
public class TaobaoUploadEditActivity$$ViewBinder<T extends TaobaoUploadEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The two tab bars are plain View fields, so they skip castView; the other fields go through
    // castView, and the description string names the field in the error if the view type does not
    // match.
    target.mTopTabLayout = finder.findRequiredView(source, R.id.top_tab, "field 'mTopTabLayout'");
    target.mContentTabLayout = finder.findRequiredView(source, R.id.content_tab, "field 'mContentTabLayout'");
    target.mVVICScrollView = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'mVVICScrollView'"), R.id.sv, "field 'mVVICScrollView'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_image, "field 'mRecyclerView'"), R.id.rv_image, "field 'mRecyclerView'");
    target.mContainerLayout = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'"), R.id.ll_container, "field 'mContainerLayout'");
    target.mImageCountTv = finder.castView(finder.findRequiredView(source, R.id.tv_img_count, "field 'mImageCountTv'"), R.id.tv_img_count, "field 'mImageCountTv'");
    target.mUserNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'mUserNameTv'"), R.id.tv_user_name, "field 'mUserNameTv'");
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mCateTv = finder.castView(finder.findRequiredView(source, R.id.tv_cate, "field 'mCateTv'"), R.id.tv_cate, "field 'mCateTv'");
    target.mUploadNoticeTv = finder.castView(finder.findRequiredView(source, R.id.tv_upload_notice, "field 'mUploadNoticeTv'"), R.id.tv_upload_notice, "field 'mUploadNoticeTv'");
    View view;
    // One local view variable is reused for each listener; the descriptions name a method rather
    // than a field, so a missing id reports the handler it belongs to.
    view = finder.findRequiredView(source, R.id.ll_change_main_img, "method 'click'");
    // The debouncing base class suppresses a rapid repeat click, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cate, "method 'cateLayoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cateLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "method 'bottomClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views and keep referring to the
   * target until those views are released.
   */
  @Override
  public void unbind(T target) {
    target.mTopTabLayout = null;
    target.mContentTabLayout = null;
    target.mVVICScrollView = null;
    target.mRecyclerView = null;
    target.mContainerLayout = null;
    target.mImageCountTv = null;
    target.mUserNameTv = null;
    target.mTitleBar = null;
    target.mCateTv = null;
    target.mUploadNoticeTv = null;
  }
}
