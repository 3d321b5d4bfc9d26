/*
 * Binds the views of the add/modify membership level screen to the activity's fields and wires
 * their clicks. bind looks up each id in source and casts it into the matching field. Every
 * clickable view gets a debounced listener that passes the view to handleClickEvent, where the id
 * picks the action. unbind clears only the field references. The ids and field names here must
 * match the @Bind and @OnClick declarations on the activity.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SAASAddVipLevelActivity$$ViewBinder<T extends SAASAddVipLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field or method in that error.
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mLevelNameEt = finder.castView(finder.findRequiredView(source, R.id.et_level_name, "field 'mLevelNameEt'"), R.id.et_level_name, "field 'mLevelNameEt'");
    target.mRightsStatusTv = finder.castView(finder.findRequiredView(source, R.id.tv_rights_status, "field 'mRightsStatusTv'"), R.id.tv_rights_status, "field 'mRightsStatusTv'");
    // One local is reused for each view that needs both a field and a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_rights_status, "field 'mRightsStatusIv' and method 'handleClickEvent'");
    target.mRightsStatusIv = finder.castView(view, R.id.iv_rights_status, "field 'mRightsStatusIv'");
    // The debouncing listener ignores further clicks until the main thread processes a re-enable
    // posted after the first one, so a fast double tap reaches handleClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // This row is bound only so the activity can show or hide it; it gets no listener.
    target.mDiscountTypeLayout = finder.castView(finder.findRequiredView(source, R.id.rl_discount_type, "field 'mDiscountTypeLayout'"), R.id.rl_discount_type, "field 'mDiscountTypeLayout'");
    view = finder.findRequiredView(source, R.id.tv_discount_type, "field 'mDiscountTypeTv' and method 'handleClickEvent'");
    target.mDiscountTypeTv = finder.castView(view, R.id.tv_discount_type, "field 'mDiscountTypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_discount, "field 'mDiscountLayout' and method 'handleClickEvent'");
    target.mDiscountLayout = finder.castView(view, R.id.rl_discount, "field 'mDiscountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'mDiscountTv' and method 'handleClickEvent'");
    target.mDiscountTv = finder.castView(view, R.id.tv_discount, "field 'mDiscountTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mCommitTv' and method 'handleClickEvent'");
    target.mCommitTv = finder.castView(view, R.id.tv_commit, "field 'mCommitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // The remaining views have no field and only forward their clicks.
    view = finder.findRequiredView(source, R.id.iv_rights_state_tips, "method 'handleClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_discount_type_tips, "method 'handleClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_discount_right, "method 'handleClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_discount_value_tips, "method 'handleClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_discount, "method 'handleClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views.
    target.mTitleBar = null;
    target.mLevelNameEt = null;
    target.mRightsStatusTv = null;
    target.mRightsStatusIv = null;
    target.mDiscountTypeLayout = null;
    target.mDiscountTypeTv = null;
    target.mDiscountLayout = null;
    target.mDiscountTv = null;
    target.mCommitTv = null;
  }
}
