/*
 * Binds the person-verification form's views into a RealAuthPersonFragment. The fragment calls
 * bind with its inflated root view as the source. For each view, bind looks it up by id through
 * the finder, casts it and stores it in the matching target field. Eight of the views also get a
 * debouncing click listener, and every one of those listeners forwards to the single
 * target.onViewClick dispatcher. unbind later sets all the bound fields back to null.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

// Generated code from Butter Knife. Do not modify!
public class RealAuthPersonFragment$$ViewBinder<T extends RealAuthPersonFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails rather than returning null when the layout lacks the id. The
   * quoted description is what appears in that failure, which names the field the layout was
   * expected to supply.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, so each setOnClickListener attaches to the
    // view that was found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_auth_type, "field 'mAuthTypeTv'");
    target.mAuthTypeTv = finder.castView(view, R.id.tv_auth_type, "field 'mAuthTypeTv'");
    // When a view both fills a field and takes a click, the description names both the field and
    // onViewClick, so a missing id points at both.
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mChangeBind' and method 'onViewClick'");
    target.mChangeBind = finder.castView(view, R.id.tv_change, "field 'mChangeBind'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. A double tap on "change" therefore reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.et_name, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.et_identity, "field 'mIdentityEt'");
    target.mIdentityEt = finder.castView(view, R.id.et_identity, "field 'mIdentityEt'");
    // The shown front photo is clickable as well as bound, because tapping it opens the zoom
    // viewer through onViewClick.
    view = finder.findRequiredView(source, R.id.iv_person_front_show, "field 'mCustomFrontIv' and method 'onViewClick'");
    target.mCustomFrontIv = finder.castView(view, R.id.iv_person_front_show, "field 'mCustomFrontIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The placeholder images and tip icons are bound only, with no click handling. The fragment
    // toggles their visibility when a photo is shown or reset.
    view = finder.findRequiredView(source, R.id.iv_person_front_default, "field 'mPersonFrontDefaultIv'");
    target.mPersonFrontDefaultIv = finder.castView(view, R.id.iv_person_front_default, "field 'mPersonFrontDefaultIv'");
    view = finder.findRequiredView(source, R.id.iv_front_delete, "field 'mFrontDeleteIv' and method 'onViewClick'");
    target.mFrontDeleteIv = finder.castView(view, R.id.iv_front_delete, "field 'mFrontDeleteIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_front_tip, "field 'mFrontTipIv'");
    target.mFrontTipIv = finder.castView(view, R.id.iv_front_tip, "field 'mFrontTipIv'");
    view = finder.findRequiredView(source, R.id.iv_back_tip, "field 'mBackTipIv'");
    target.mBackTipIv = finder.castView(view, R.id.iv_back_tip, "field 'mBackTipIv'");
    view = finder.findRequiredView(source, R.id.tv_person_front, "field 'mPersonFrontTv' and method 'onViewClick'");
    target.mPersonFrontTv = finder.castView(view, R.id.tv_person_front, "field 'mPersonFrontTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_person_back_show, "field 'mCustomBackIv' and method 'onViewClick'");
    target.mCustomBackIv = finder.castView(view, R.id.iv_person_back_show, "field 'mCustomBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_person_back_default, "field 'mPersonBackDefaultIv'");
    target.mPersonBackDefaultIv = finder.castView(view, R.id.iv_person_back_default, "field 'mPersonBackDefaultIv'");
    view = finder.findRequiredView(source, R.id.iv_back_delete, "field 'mBackDeleteIv' and method 'onViewClick'");
    target.mBackDeleteIv = finder.castView(view, R.id.iv_back_delete, "field 'mBackDeleteIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person_back, "field 'mPersonBackTv' and method 'onViewClick'");
    target.mPersonBackTv = finder.castView(view, R.id.tv_person_back, "field 'mPersonBackTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The submit view routes through the same dispatcher, which tells the clicks apart by view id.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onViewClick'");
    target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The error layout and its text are plain fields. They are made visible only when earlier
    // verification info with a rejection reason is filled in.
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLayoutError'");
    target.mLayoutError = finder.castView(view, R.id.ll_error, "field 'mLayoutError'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mErrorTv'");
    target.mErrorTv = finder.castView(view, R.id.tv_error, "field 'mErrorTv'");
  }

  /**
   * unbind clears the seventeen fields that bind set. After this call, code that reaches them
   * without a null check fails.
   */
  @Override
  public void unbind(T target) {
    target.mAuthTypeTv = null;
    target.mChangeBind = null;
    target.mNameEt = null;
    target.mIdentityEt = null;
    target.mCustomFrontIv = null;
    target.mPersonFrontDefaultIv = null;
    target.mFrontDeleteIv = null;
    target.mFrontTipIv = null;
    target.mBackTipIv = null;
    target.mPersonFrontTv = null;
    target.mCustomBackIv = null;
    target.mPersonBackDefaultIv = null;
    target.mBackDeleteIv = null;
    target.mPersonBackTv = null;
    target.mSubmitTv = null;
    target.mLayoutError = null;
    target.mErrorTv = null;
  }
}
