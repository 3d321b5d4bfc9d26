/*
 * Connects TradeRecordFilterGV's two text fields to their views: bind looks each one up by id as a
 * required view and casts it to TextView, and unbind clears both fields back to null.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TradeRecordFilterGV$$ViewBinder<T extends TradeRecordFilterGV> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'mTitleTv'"), R.id.tv_category, "field 'mTitleTv'");
        target.mCheckTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_check, "field 'mCheckTv'"), R.id.tv_check, "field 'mCheckTv'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleTv = null;
        target.mCheckTv = null;
    }
}
