/*
 * Binds AdvertiseRecordActivity's views by id: the title bar, the pay-notice and rebates-prompt
 * text views, and two four-element lists of tab indicator views and tab labels. It also sends
 * clicks on all four tab rows to advertiseTabClick. Each lookup uses findRequiredView, so a layout
 * that lacks any of these ids fails during bind instead of leaving a null field. unbind clears
 * only the fields and leaves the click listeners in place.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class AdvertiseRecordActivity$$ViewBinder<T extends AdvertiseRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_pay_notice, "field 'mPayNoticeTv'");
    target.mPayNoticeTv = finder.castView(view, R.id.tv_pay_notice, "field 'mPayNoticeTv'");
    view = finder.findRequiredView(source, R.id.tv_rebates_prompt, "field 'mRebatesPromptTv'");
    target.mRebatesPromptTv = finder.castView(view, R.id.tv_rebates_prompt, "field 'mRebatesPromptTv'");
    // The four tab rows share one handler, and advertiseTabClick tells them apart by the clicked
    // view's id. DebouncingOnClickListener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.rl_advertise_to_pay, "method 'advertiseTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.advertiseTabClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advertise_todo, "method 'advertiseTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.advertiseTabClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advertise_doing, "method 'advertiseTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.advertiseTabClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advertise_end, "method 'advertiseTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.advertiseTabClick(clickedView);
      }
    });
    target.mTabViewList = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.view_advertise_to_pay, "field 'mTabViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_advertise_todo, "field 'mTabViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_advertise_doing, "field 'mTabViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_advertise_end, "field 'mTabViewList'"));
    // Label order must match mTabViewList so that the same index styles the same tab.
    target.mTabTextViewList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_advertise_to_pay, "field 'mTabTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_advertise_todo, "field 'mTabTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_advertise_doing, "field 'mTabTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_advertise_end, "field 'mTabTextViewList'"));
  }

  /**
   * Nulls the view references so the activity no longer holds them after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mPayNoticeTv = null;
    target.mRebatesPromptTv = null;
    target.mTabViewList = null;
    target.mTabTextViewList = null;
  }
}
