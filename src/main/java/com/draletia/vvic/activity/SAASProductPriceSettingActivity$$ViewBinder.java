/*
 * Copies the three views that the whole-item price screen needs from the inflated layout into the
 * activity's annotated fields, and clears the same fields again on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASProductPriceSettingActivity$$ViewBinder<T extends SAASProductPriceSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is absent from the layout,
        // so a missing container, state view or title bar stops binding here.
        target.mContainerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'"), R.id.ll_container, "field 'mContainerLayout'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");

    }

    @Override
    public void unbind(T target) {
        target.mContainerLayout = null;
        target.mVVICStateView = null;
        target.mTitleBar = null;
    }
}
