/*
 * Binds ten view fields of a SAASProductPriceActivity to views found by resource id in the given
 * source, and clears them again. bind looks up each view with findRequiredView and then casts it
 * with castView, passing both a "field ..." label that names the target field for error messages.
 * unbind sets the same ten fields back to null. bind must run after the content view exists, or
 * the id lookups cannot find the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.SAASProductPriceTitleView;
import com.draletia.vvic.ui.widget.SlideClashScrollView;
import com.draletia.vvic.ui.widget.VVICHorizontalScrollView;

public class SAASProductPriceActivity$$ViewBinder<T extends SAASProductPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_sku_price_container, "field 'mSkuPriceContainerLayout'");
    target.mSkuPriceContainerLayout = (LinearLayout) finder.castView(view, R.id.ll_sku_price_container, "field 'mSkuPriceContainerLayout'");
    view = finder.findRequiredView(source, R.id.pptv_scroll, "field 'mScrollTitleView'");
    target.mScrollTitleView = (SAASProductPriceTitleView) finder.castView(view, R.id.pptv_scroll, "field 'mScrollTitleView'");
    view = finder.findRequiredView(source, R.id.ll_scroll_arrow, "field 'mScrollArrowLayout'");
    target.mScrollArrowLayout = (LinearLayout) finder.castView(view, R.id.ll_scroll_arrow, "field 'mScrollArrowLayout'");
    view = finder.findRequiredView(source, R.id.pptv_fix, "field 'mFixTitleView'");
    target.mFixTitleView = (SAASProductPriceTitleView) finder.castView(view, R.id.pptv_fix, "field 'mFixTitleView'");
    view = finder.findRequiredView(source, R.id.ll_fix_arrow, "field 'mFixArrowLayout'");
    target.mFixArrowLayout = (LinearLayout) finder.castView(view, R.id.ll_fix_arrow, "field 'mFixArrowLayout'");
    view = finder.findRequiredView(source, R.id.sv_slide_clash, "field 'mSlideClashScrollView'");
    target.mSlideClashScrollView = (SlideClashScrollView) finder.castView(view, R.id.sv_slide_clash, "field 'mSlideClashScrollView'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = (TextView) finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.hsv, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = (VVICHorizontalScrollView) finder.castView(view, R.id.hsv, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mSkuPriceContainerLayout = null;
    target.mScrollTitleView = null;
    target.mScrollArrowLayout = null;
    target.mFixTitleView = null;
    target.mFixArrowLayout = null;
    target.mSlideClashScrollView = null;
    target.mNumTv = null;
    target.mHorizontalScrollView = null;
    target.mVVICStateView = null;
    target.mTitleBar = null;
  }
}
