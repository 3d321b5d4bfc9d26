/*
 * Binds the title bar and the first-order tips view of a SubmitOrderNormalActivity by id and
 * clears both in unbind; a missing id fails the bind.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SubmitOrderNormalActivity$$ViewBinder<T extends com.draletia.vvic.activity.SubmitOrderNormalActivity> implements ButterKnife.ViewBinder<T> {
    public SubmitOrderNormalActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleBar = (TitleBar)finder.castView((View)finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        // The tips field is a plain View, so no castView type check is needed.
        target.clFirstOrderTips = (View)finder.findRequiredView(source, R.id.cl_first_order_tips, "field 'clFirstOrderTips'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.clFirstOrderTips = null;
    }
}
