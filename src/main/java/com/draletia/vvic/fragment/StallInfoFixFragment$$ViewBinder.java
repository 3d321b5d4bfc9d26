/*
 * Connects the views of StallInfoFixFragment's layout to its fields and click handler. bind looks
 * up each required view by id in source and casts it into the matching field on target. For five
 * of them (tv_download_img, rb_sp_support, tv_stall_introduce, tv_stall_notice and tv_submit) it
 * also installs a debouncing listener that forwards the click to target.viewClick. unbind nulls
 * every field that bind set, so bind needs an inflated layout and unbind belongs where the views
 * are dropped.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

/**
 * The type parameter lets one binder serve StallInfoFixFragment or any subclass. The fields are
 * assigned directly from this class, so they must stay visible to it rather than private.
 */
public class StallInfoFixFragment$$ViewBinder<T extends StallInfoFixFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings only describe the field or method in the error that findRequiredView or
   * castView raises when the id is absent from source or the view has the wrong type. Each view is
   * looked up once, and the same local is reused for its listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_download_img, "field 'mDownLoadImgTv' and method 'viewClick'");
    target.mDownLoadImgTv = finder.castView(view, R.id.tv_download_img, "field 'mDownLoadImgTv'");
    // DebouncingOnClickListener drops further taps until the previous one has been handled, so a
    // quick double tap on the download-image label gives one viewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_sp_support, "field 'mRbSpSupport' and method 'viewClick'");
    target.mRbSpSupport = finder.castView(view, R.id.rb_sp_support, "field 'mRbSpSupport'");
    // The support radio button also forwards its click to viewClick, while the no-support button
    // below is bound only as a field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Views without a click handler are only looked up and cast: the no-support radio button, the
    // edit texts and the limit labels.
    view = finder.findRequiredView(source, R.id.rb_sp_no_support, "field 'mRbNoSpSupport'");
    target.mRbNoSpSupport = finder.castView(view, R.id.rb_sp_no_support, "field 'mRbNoSpSupport'");
    view = finder.findRequiredView(source, R.id.et_stall_name, "field 'mStallNameEt'");
    target.mStallNameEt = finder.castView(view, R.id.et_stall_name, "field 'mStallNameEt'");
    view = finder.findRequiredView(source, R.id.tv_stall_name_limit, "field 'mStallNameLimitTv'");
    target.mStallNameLimitTv = finder.castView(view, R.id.tv_stall_name_limit, "field 'mStallNameLimitTv'");
    view = finder.findRequiredView(source, R.id.tv_stall_introduce, "field 'mStallIntroduceTv' and method 'viewClick'");
    target.mStallIntroduceTv = finder.castView(view, R.id.tv_stall_introduce, "field 'mStallIntroduceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_stall_introduce, "field 'mStallIntroduceEt'");
    target.mStallIntroduceEt = finder.castView(view, R.id.et_stall_introduce, "field 'mStallIntroduceEt'");
    view = finder.findRequiredView(source, R.id.tv_stall_introduce_limit, "field 'mStallIntroduceLimitTv'");
    target.mStallIntroduceLimitTv = finder.castView(view, R.id.tv_stall_introduce_limit, "field 'mStallIntroduceLimitTv'");
    view = finder.findRequiredView(source, R.id.tv_stall_notice, "field 'mStallNoticeTv' and method 'viewClick'");
    target.mStallNoticeTv = finder.castView(view, R.id.tv_stall_notice, "field 'mStallNoticeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_stall_notice, "field 'mStallNoticeEt'");
    target.mStallNoticeEt = finder.castView(view, R.id.et_stall_notice, "field 'mStallNoticeEt'");
    view = finder.findRequiredView(source, R.id.et_download_img, "field 'mDownloadImgEt'");
    target.mDownloadImgEt = finder.castView(view, R.id.et_download_img, "field 'mDownloadImgEt'");
    view = finder.findRequiredView(source, R.id.et_img_pwd, "field 'mImgPwdEt'");
    target.mImgPwdEt = finder.castView(view, R.id.et_img_pwd, "field 'mImgPwdEt'");
    view = finder.findRequiredView(source, R.id.et_link_person, "field 'mLinkPersonEt'");
    target.mLinkPersonEt = finder.castView(view, R.id.et_link_person, "field 'mLinkPersonEt'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.et_phone, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.et_we_chat, "field 'mWeChatEt'");
    target.mWeChatEt = finder.castView(view, R.id.et_we_chat, "field 'mWeChatEt'");
    view = finder.findRequiredView(source, R.id.et_qq, "field 'mQQEt'");
    target.mQQEt = finder.castView(view, R.id.et_qq, "field 'mQQEt'");
    // The submit label is the last view bound; its click reaches viewClick, which starts
    // validation.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'viewClick'");
    target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Clears all seventeen references that bind assigned, in the same order; listeners set on the
   * views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mDownLoadImgTv = null;
    target.mRbSpSupport = null;
    target.mRbNoSpSupport = null;
    target.mStallNameEt = null;
    target.mStallNameLimitTv = null;
    target.mStallIntroduceTv = null;
    target.mStallIntroduceEt = null;
    target.mStallIntroduceLimitTv = null;
    target.mStallNoticeTv = null;
    target.mStallNoticeEt = null;
    target.mDownloadImgEt = null;
    target.mImgPwdEt = null;
    target.mLinkPersonEt = null;
    target.mPhoneEt = null;
    target.mWeChatEt = null;
    target.mQQEt = null;
    target.mSubmitTv = null;
  }
}
