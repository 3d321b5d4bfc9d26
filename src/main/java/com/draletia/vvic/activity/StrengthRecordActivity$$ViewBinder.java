/*
 * Binds StrengthRecordActivity's layout views to its fields and wires four tab rows to
 * advertiseTabClick. ButterKnife.bind(this) in initView reaches this binder, so setContentView
 * must already have run. bind fills the title bar, the three notice badges and two four-item tab
 * lists. unbind clears those fields again.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StrengthRecordActivity$$ViewBinder<T extends com.draletia.vvic.activity.StrengthRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the inflated layout has no view with this id, so
    // layout and fields must stay in step.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_pay_notice, "field 'mPayNoticeTv'");
    target.mPayNoticeTv = finder.castView(view, R.id.tv_pay_notice, "field 'mPayNoticeTv'");
    view = finder.findRequiredView(source, R.id.tv_todo_notice, "field 'mTodoNoticeTv'");
    target.mTodoNoticeTv = finder.castView(view, R.id.tv_todo_notice, "field 'mTodoNoticeTv'");
    view = finder.findRequiredView(source, R.id.tv_doing_notice, "field 'mDoingTv'");
    target.mDoingTv = finder.castView(view, R.id.tv_doing_notice, "field 'mDoingTv'");
    view = finder.findRequiredView(source, R.id.rl_advertise_to_pay, "method 'advertiseTabClick'");
    // All four rows share one handler, and advertiseTabClick tells them apart by view id. The
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap does not run the switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advertiseTabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advertise_todo, "method 'advertiseTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advertiseTabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advertise_doing, "method 'advertiseTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advertiseTabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advertise_end, "method 'advertiseTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advertiseTabClick(v);
      }
    });
    // List order matters: refreshTabViews reads item tab - 1, so the indicator views must stay in
    // TAB_TO_PAY, TAB_TODO, TAB_DOING, TAB_END order.
    target.mTabViewList = ButterKnife.Finder.listOf(
        finder.findRequiredView(source, R.id.view_advertise_to_pay, "field 'mTabViewList'"), 
        finder.findRequiredView(source, R.id.view_advertise_todo, "field 'mTabViewList'"), 
        finder.findRequiredView(source, R.id.view_advertise_doing, "field 'mTabViewList'"), 
        finder.findRequiredView(source, R.id.view_advertise_end, "field 'mTabViewList'"));
    // The tab labels follow the same tab - 1 order as mTabViewList, and the two lists are walked
    // in parallel.
    target.mTabTextViewList = ButterKnife.Finder.listOf(
        finder.findRequiredView(source, R.id.tv_advertise_to_pay, "field 'mTabTextViewList'"), 
        finder.findRequiredView(source, R.id.tv_advertise_todo, "field 'mTabTextViewList'"), 
        finder.findRequiredView(source, R.id.tv_advertise_doing, "field 'mTabTextViewList'"), 
        finder.findRequiredView(source, R.id.tv_advertise_end, "field 'mTabTextViewList'"));
  }

  /**
   * Only the bound fields are nulled here. The click listeners stay on the views, so the activity
   * must not rely on them after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mPayNoticeTv = null;
    target.mTodoNoticeTv = null;
    target.mDoingTv = null;
    target.mTabViewList = null;
    target.mTabTextViewList = null;
  }
}
