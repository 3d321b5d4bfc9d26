/*
 * Wires the company-authentication form's views into a RealAuthCompanyFragment and routes their
 * clicks back to it. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. Eleven of the views also get a
 * DebouncingOnClickListener that forwards to the target's onViewClick. unbind later nulls every
 * field that bind filled, so bind must run before the fragment touches any of them.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

/**
 * The type parameter lets one binder serve RealAuthCompanyFragment and any subclass; it writes the
 * package-visible fields of the target directly.
 */
public class RealAuthCompanyFragment$$ViewBinder<T extends com.draletia.vvic.fragment.RealAuthCompanyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups top to bottom; the first id missing from source or of the wrong view type
   * stops binding, and any fields not yet reached stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to whatever view it holds at
    // that moment.
    View view;
    // If tv_auth_type is absent, findRequiredView fails and its message names "field
    // 'mAuthTypeTv'"; castView then checks the view against the field's type, TextView.
    view = finder.findRequiredView(source, R.id.tv_auth_type, "field 'mAuthTypeTv'");
    target.mAuthTypeTv = finder.castView(view, R.id.tv_auth_type, "field 'mAuthTypeTv'");
    // The description names both the field and the method because this view also receives a click
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mChangeTv' and method 'onViewClick'");
    target.mChangeTv = finder.castView(view, R.id.tv_change, "field 'mChangeTv'");
    // DebouncingOnClickListener turns rapid repeat clicks into a single doClick call, so taps such
    // as submit are not handled twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Hands over the clicked view itself; onViewClick switches on its id, so every id given a
        // listener here needs a matching case there.
        target.onViewClick(v);
      }
    });
    // The four text inputs get no listener; the fragment reads their text when it validates and
    // submits.
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'mCompanyNameEt'");
    target.mCompanyNameEt = finder.castView(view, R.id.et_company_name, "field 'mCompanyNameEt'");
    view = finder.findRequiredView(source, R.id.et_business_reg_num, "field 'mBusinessRegNumEt'");
    target.mBusinessRegNumEt = finder.castView(view, R.id.et_business_reg_num, "field 'mBusinessRegNumEt'");
    view = finder.findRequiredView(source, R.id.et_legal_person, "field 'mLegalPersonEt'");
    target.mLegalPersonEt = finder.castView(view, R.id.et_legal_person, "field 'mLegalPersonEt'");
    view = finder.findRequiredView(source, R.id.et_legal_person_num, "field 'mLegalPersonNumEt'");
    target.mLegalPersonNumEt = finder.castView(view, R.id.et_legal_person_num, "field 'mLegalPersonNumEt'");
    // The shown-image views are clickable so the fragment can open a zoomed copy of the chosen
    // picture.
    view = finder.findRequiredView(source, R.id.iv_person_front_show, "field 'mCustomFrontIv' and method 'onViewClick'");
    target.mCustomFrontIv = finder.castView(view, R.id.iv_person_front_show, "field 'mCustomFrontIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Placeholder and tip images are never clicked; the fragment only changes their visibility
    // when an image is chosen or removed.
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
    view = finder.findRequiredView(source, R.id.tv_submit_business_copy, "field 'mSubmitBusinessCopyTv' and method 'onViewClick'");
    target.mSubmitBusinessCopyTv = finder.castView(view, R.id.tv_submit_business_copy, "field 'mSubmitBusinessCopyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The layout that holds the business-copy preview and its delete button; the fragment swaps
    // its visibility with tv_submit_business_copy.
    view = finder.findRequiredView(source, R.id.rl_business_copy, "field 'mLayoutBusinessCopy'");
    target.mLayoutBusinessCopy = finder.castView(view, R.id.rl_business_copy, "field 'mLayoutBusinessCopy'");
    view = finder.findRequiredView(source, R.id.iv_business_copy_show, "field 'mCustomBusinessCopyIv' and method 'onViewClick'");
    target.mCustomBusinessCopyIv = finder.castView(view, R.id.iv_business_copy_show, "field 'mCustomBusinessCopyIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_business_copy_delete, "field 'mBusinessCopyDeleteIv' and method 'onViewClick'");
    target.mBusinessCopyDeleteIv = finder.castView(view, R.id.iv_business_copy_delete, "field 'mBusinessCopyDeleteIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The final submit button; its click runs the fragment's full validation before any request is
    // sent.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onViewClick'");
    target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The error area stays bound even when unused, because the fragment makes it visible only when
    // prefilled data carries a reason.
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLayoutError'");
    target.mLayoutError = finder.castView(view, R.id.ll_error, "field 'mLayoutError'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mErrorTv'");
    target.mErrorTv = finder.castView(view, R.id.tv_error, "field 'mErrorTv'");
  }

  /**
   * Clears the same 23 fields that bind set, so the fragment keeps no references to its old views;
   * the click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mAuthTypeTv = null;
    target.mChangeTv = null;
    target.mCompanyNameEt = null;
    target.mBusinessRegNumEt = null;
    target.mLegalPersonEt = null;
    target.mLegalPersonNumEt = null;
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
    target.mSubmitBusinessCopyTv = null;
    target.mLayoutBusinessCopy = null;
    target.mCustomBusinessCopyIv = null;
    target.mBusinessCopyDeleteIv = null;
    target.mSubmitTv = null;
    target.mLayoutError = null;
    target.mErrorTv = null;
  }
}
