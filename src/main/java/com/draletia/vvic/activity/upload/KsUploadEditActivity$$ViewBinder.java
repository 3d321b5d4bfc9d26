/*
 * Links the activity's fields to views looked up by id in the bound layout, routes four click
 * targets to the activity's handlers, and clears the fields again in unbind. bind must run after
 * the layout has been set, as initView does before calling ButterKnife.bind.
 */
package com.draletia.vvic.activity.upload;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.VVICScrollView;
import com.draletia.vvic.R;

public class KsUploadEditActivity$$ViewBinder<T extends KsUploadEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that error. castView also checks that the view has the expected type.
    target.mTopTabLayout = (View) finder.findRequiredView(source, R.id.top_tab, "field 'mTopTabLayout'");
    target.mContentTabLayout = (View) finder.findRequiredView(source, R.id.content_tab, "field 'mContentTabLayout'");
    target.mVVICScrollView = (VVICScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'mVVICScrollView'"), R.id.sv, "field 'mVVICScrollView'");
    target.mRecyclerView = (HorizonRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_image, "field 'mRecyclerView'"), R.id.rv_image, "field 'mRecyclerView'");
    target.mContainerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'"), R.id.ll_container, "field 'mContainerLayout'");
    target.mImageCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_img_count, "field 'mImageCountTv'"), R.id.tv_img_count, "field 'mImageCountTv'");
    target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mCateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cate, "field 'mCateTv'"), R.id.tv_cate, "field 'mCateTv'");
    // Each handler is wrapped in DebouncingOnClickListener, which ignores clicks that arrive too
    // soon after one has been handled.
    view = finder.findRequiredView(source, R.id.ll_change_main_img, "method 'click'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // The category row starts the category flow through cateLayoutClick, which fetches the
    // category tree before any dialog opens.
    view = finder.findRequiredView(source, R.id.rl_cate, "method 'cateLayoutClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cateLayoutClick(view);
      }
    });
    // Cancel and upload share bottomClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'bottomClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.bottomClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "method 'bottomClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.bottomClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners stay on the views and keep their
    // reference to the target.
    target.mTopTabLayout = null;
    target.mContentTabLayout = null;
    target.mVVICScrollView = null;
    target.mRecyclerView = null;
    target.mContainerLayout = null;
    target.mImageCountTv = null;
    target.mTitleBar = null;
    target.mCateTv = null;
  }
}
