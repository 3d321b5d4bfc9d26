/*
 * Connects a CollectionFilterBusiness to its layout: bind looks up sixteen views by resource id
 * through the ButterKnife finder, stores them in the target's package-visible fields and wires the
 * four clickable filter layouts to filterClickAction, while unbind clears the same fields. Each
 * filter (status, favourite day, category, city) supplies a background view, a clickable layout, a
 * text view and an icon, bound in that order. bind must run before the target touches any of those
 * fields, which is why the target's constructor calls ButterKnife.bind first.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class CollectionFilterBusiness$$ViewBinder<T extends CollectionFilterBusiness> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so every
   * one of these ids must exist in the inflated layout; castView then casts the found view to the
   * field's declared type (TextView or ImageView).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mStatusBgLayout = (View) finder.findRequiredView(source, R.id.ll_status_bg, "field 'mStatusBgLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_status, "field 'mStatusLayout' and method 'filterClickAction'");
    target.mStatusLayout = (View) view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not open a popup twice; all four layouts route to the
    // same filterClickAction, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterClickAction(p0);
      }
    });
    target.mStatusTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mStatusTv'"), R.id.tv_status, "field 'mStatusTv'");
    target.mStatusIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'"), R.id.iv_status, "field 'mStatusIv'");
    target.mFavDayBgLayout = (View) finder.findRequiredView(source, R.id.ll_fav_day_bg, "field 'mFavDayBgLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_fav_day, "field 'mFavDayLayout' and method 'filterClickAction'");
    target.mFavDayLayout = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterClickAction(p0);
      }
    });
    target.mFavDayTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_fav_day, "field 'mFavDayTv'"), R.id.tv_fav_day, "field 'mFavDayTv'");
    target.mFavDayIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_fav_day, "field 'mFavDayIv'"), R.id.iv_fav_day, "field 'mFavDayIv'");
    target.mCategoryBgLayout = (View) finder.findRequiredView(source, R.id.ll_category_bg, "field 'mCategoryBgLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_category, "field 'mCategoryLayout' and method 'filterClickAction'");
    target.mCategoryLayout = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterClickAction(p0);
      }
    });
    target.mCategoryTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'"), R.id.tv_category, "field 'mCategoryTv'");
    target.mCategoryIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_category, "field 'mCategoryIv'"), R.id.iv_category, "field 'mCategoryIv'");
    target.mCityBgLayout = (View) finder.findRequiredView(source, R.id.ll_city_bg, "field 'mCityBgLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_city, "field 'mCityLayout' and method 'filterClickAction'");
    target.mCityLayout = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterClickAction(p0);
      }
    });
    target.mCityTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'mCityTv'"), R.id.tv_city, "field 'mCityTv'");
    target.mCityIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_city, "field 'mCityIv'"), R.id.iv_city, "field 'mCityIv'");
  }

  /**
   * Clears all sixteen fields set in bind; the click listeners attached in bind are left on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mStatusBgLayout = null;
    target.mStatusLayout = null;
    target.mStatusTv = null;
    target.mStatusIv = null;
    target.mFavDayBgLayout = null;
    target.mFavDayLayout = null;
    target.mFavDayTv = null;
    target.mFavDayIv = null;
    target.mCategoryBgLayout = null;
    target.mCategoryLayout = null;
    target.mCategoryTv = null;
    target.mCategoryIv = null;
    target.mCityBgLayout = null;
    target.mCityLayout = null;
    target.mCityTv = null;
    target.mCityIv = null;
  }
}
