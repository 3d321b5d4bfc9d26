/*
 * Connects ReturnPaymentActivity's four annotated views to its layout. bind looks up each view by
 * id, casts it and stores it on the target, failing at once if an id is missing. unbind nulls the
 * same four fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ReturnPaymentActivity$$ViewBinder<T extends ReturnPaymentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mFeeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fee, "field 'mFeeTv'"), R.id.tv_fee, "field 'mFeeTv'");
        target.mPayTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay, "field 'mPayTv'"), R.id.tv_pay, "field 'mPayTv'");
        target.mTipTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'mTipTv'"), R.id.tv_tip, "field 'mTipTv'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mFeeTv = null;
        target.mPayTv = null;
        target.mTipTv = null;
        target.mTitleBar = null;
    }
}
