/*
 * Binds CategoryActivity's four annotated view fields to views looked up by id in the given
 * source, and clears them again on unbind. Each lookup is required, so a layout missing any of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTabContainerLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_tab_container, "field 'mTabContainerLayout'"), R.id.ll_tab_container, "field 'mTabContainerLayout'");
        target.mTabHorizontalScrollView = finder.castView((View) finder.findRequiredView(source, R.id.hsv_tab, "field 'mTabHorizontalScrollView'"), R.id.hsv_tab, "field 'mTabHorizontalScrollView'");
        target.mVVICStateView = finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T activity) {

        activity.mTabContainerLayout = null;
        activity.mTabHorizontalScrollView = null;
        activity.mVVICStateView = null;
        activity.mTitleBar = null;
    }

}
