/*
 * Connects the receivable detail screen's views and click handlers to a
 * SAASReceivableInfoActivity. bind looks up seven views in source, stores them in the target's
 * fields, and then wires the delete and save views to the target's buttonClick. unbind clears the
 * same seven fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASReceivableInfoActivity$$ViewBinder<T extends SAASReceivableInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field uses findRequiredView, which fails with the quoted description when the id is
        // absent from the layout, and then castView, which checks that the view matches the
        // field's declared type.
        target.mNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'");
        target.mTelTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'mTelTv'"), R.id.tv_tel, "field 'mTelTv'");
        target.mLevelTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'mLevelTv'"), R.id.tv_level, "field 'mLevelTv'");
        target.mReceivableEt = finder.castView((View) finder.findRequiredView(source, R.id.et_receivable, "field 'mReceivableEt'"), R.id.et_receivable, "field 'mReceivableEt'");
        target.mTimeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'"), R.id.tv_time, "field 'mTimeTv'");
        target.mOperatorTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_operator, "field 'mOperatorTv'"), R.id.tv_operator, "field 'mOperatorTv'");
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        // The local is reused for each clickable view because only the listener is kept, not the
        // view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_delete, "method 'buttonClick'");
        // DebouncingOnClickListener passes the click to doClick and drops a further click that
        // arrives before it re-enables, so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonClick(clickedView);
            }
        });
        // Save uses the same handler, and buttonClick tells the two views apart by id.
        view = finder.findRequiredView(source, R.id.tv_save, "method 'buttonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared, and the click listeners set in bind stay on the
        // views.
        target.mNameTv = null;
        target.mTelTv = null;
        target.mLevelTv = null;
        target.mReceivableEt = null;
        target.mTimeTv = null;
        target.mOperatorTv = null;
        target.mTitleBar = null;
    }
}
