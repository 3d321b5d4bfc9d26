/*
 * Connects the zoom activity's layout to its fields and click handler. bind looks up the pager and
 * page-counter views by id and assigns them to the target. It routes clicks on the root container
 * to target.click() through a debouncing listener, which drops rapid repeated taps. unbind clears
 * only the two view fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.draletia.vvic.R;

public class ProductDetailZoomActivity$$ViewBinder<T extends ProductDetailZoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so the layout must contain vp_product and tv_banner_page for binding to
    // succeed.
    view = finder.findRequiredView(source, R.id.vp_product, "field 'mSlideClashViewPager'");
    target.mSlideClashViewPager = finder.castView(view, R.id.vp_product, "field 'mSlideClashViewPager'");
    view = finder.findRequiredView(source, R.id.tv_banner_page, "field 'mBannerPageTv'");
    target.mBannerPageTv = finder.castView(view, R.id.tv_banner_page, "field 'mBannerPageTv'");
    // Only the click is wired for rl_all; no field keeps this view.
    view = finder.findRequiredView(source, R.id.rl_all, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click();
        }
      }
    );
  }

  @Override
  public void unbind(T target) {
    // The rl_all click listener stays attached after unbind; only the two view references are
    // dropped.
    target.mSlideClashViewPager = null;
    target.mBannerPageTv = null;
  }
}
