/*
 * Puts the SKU tab's views into their fields by resource id. The line and the two margin views are
 * stored as plain Views just as found, while the color and dot views are cast to TextView. Each
 * lookup fails if its id is absent from the layout. unbind nulls all five fields.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASSelectProductSkuTab$$ViewBinder<T extends SAASSelectProductSkuTab> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_line, "field 'mLineView'");
        target.mLineView = view;
        view = finder.findRequiredView(source, R.id.tv_color, "field 'mColorTv'");
        target.mColorTv = finder.castView(view, R.id.tv_color, "field 'mColorTv'");
        view = finder.findRequiredView(source, R.id.tv_dot, "field 'mDotTv'");
        target.mDotTv = finder.castView(view, R.id.tv_dot, "field 'mDotTv'");
        view = finder.findRequiredView(source, R.id.view_left_margin, "field 'mLeftMarginView'");
        target.mLeftMarginView = view;
        view = finder.findRequiredView(source, R.id.view_right_margin, "field 'mRightMarginView'");
        target.mRightMarginView = view;
    }

    @Override
    public void unbind(T target) {
        target.mLineView = null;
        target.mColorTv = null;
        target.mDotTv = null;
        target.mLeftMarginView = null;
        target.mRightMarginView = null;
    }
}
