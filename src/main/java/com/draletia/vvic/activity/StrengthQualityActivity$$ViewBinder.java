/*
 * Wires a StrengthQualityActivity to its layout. bind looks up the title bar, the swatch image and
 * the three tab indicator views by id and stores them in the activity's fields. It also attaches
 * debounced click listeners that send the three tab containers to onTabClick and the back icon to
 * backClick. unbind clears the stored fields. Every lookup is required, so bind fails if the
 * content view lacks any of these ids.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StrengthQualityActivity$$ViewBinder<T extends StrengthQualityActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string only describes the target in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.mTitleBarLayout = finder.castView(view, R.id.rl_title_bar, "field 'mTitleBarLayout'");

    view = finder.findRequiredView(source, R.id.iv_swatch, "field 'ivSwatch'");
    target.ivSwatch = finder.castView(view, R.id.iv_swatch, "field 'ivSwatch'");

    // All three tab containers share one handler, and onTabClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_tab_product, "method 'onTabClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onTabClick(v);
          }
        });
    view = finder.findRequiredView(source, R.id.ll_tab_shop, "method 'onTabClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onTabClick(v);
          }
        });
    view = finder.findRequiredView(source, R.id.ll_tab_introduce, "method 'onTabClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onTabClick(v);
          }
        });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'backClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.backClick(v);
          }
        });
    // The list order (product, shop, introduce) makes index i hold the indicator for tab number
    // i+1, which updateTabViews relies on.
    target.mViewTabs =
        ButterKnife.Finder.listOf(
            view = finder.findRequiredView(source, R.id.view_tab_product, "field 'mViewTabs'"),
            view = finder.findRequiredView(source, R.id.view_tab_shop, "field 'mViewTabs'"),
            view = finder.findRequiredView(source, R.id.view_tab_introduce, "field 'mViewTabs'")
        );
  }

  @Override
  public void unbind(T target) {
    // Click listeners stay attached to the views; only the field references are cleared.
    target.mTitleBarLayout = null;
    target.ivSwatch = null;
    target.mViewTabs = null;
  }
}
