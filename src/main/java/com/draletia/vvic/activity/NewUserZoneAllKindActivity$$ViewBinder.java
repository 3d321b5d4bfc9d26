/*
 * Binds NewUserZoneAllKindActivity's views from the given source: the ViewPager2 field, a
 * debounced click listener on each of five tab containers that forwards to handleTabClickAction,
 * and a list of three tab layouts. findRequiredView throws when an id is absent from the source,
 * so every id named here must exist in the content view before bind runs. unbind clears only the
 * two fields that bind assigned.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class NewUserZoneAllKindActivity$$ViewBinder<T extends NewUserZoneAllKindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view's type against ViewPager2 and reports the field name in its
    // failure message on a mismatch.
    target.mNewUserZoneVP = (ViewPager2) finder.castView((View) finder.findRequiredView(source, R.id.vp_new_user_zone, "field 'mNewUserZoneVP'"), R.id.vp_new_user_zone, "field 'mNewUserZoneVP'");
    view = (View) finder.findRequiredView(source, R.id.ll_select, "method 'handleTabClickAction'");
    // ButterKnife's debouncing listeners share one enabled flag, so taps on different tabs in
    // quick succession trigger only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTabClickAction(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_delivery, "method 'handleTabClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTabClickAction(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_refund, "method 'handleTabClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTabClickAction(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_produce, "method 'handleTabClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTabClickAction(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_hot, "method 'handleTabClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTabClickAction(p0);
      }
    });
    // The list holds only ll_select, ll_produce and ll_hot, in that order, and the activity
    // indexes it 0, 1, 2. ll_delivery and ll_refund receive clicks but are not in it.
    target.mTabItemList = ButterKnife.Finder.listOf(finder.<LinearLayout>findRequiredView(source, R.id.ll_select, "field 'mTabItemList'"), finder.<LinearLayout>findRequiredView(source, R.id.ll_produce, "field 'mTabItemList'"), finder.<LinearLayout>findRequiredView(source, R.id.ll_hot, "field 'mTabItemList'"));
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay attached to their views after unbind; only the field references are
    // dropped.
    target.mNewUserZoneVP = null;
    target.mTabItemList = null;
  }
}
