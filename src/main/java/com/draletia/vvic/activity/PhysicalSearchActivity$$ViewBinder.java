/*
 * Routes clicks on three views (the history-clear row, the clear button and the back button) to
 * the target's onClick, each through a listener that debounces rapid repeated taps.
 * findRequiredView fails with an error naming "method 'onClick'" if the source has no view with
 * that id.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class PhysicalSearchActivity$$ViewBinder<T extends PhysicalSearchActivity> implements ButterKnife.ViewBinder<T>  {

    /**
     * Nothing to release: only click handlers are bound here, and no view references are stored on
     * the target.
     */
    @Override
    public void unbind(T target) {

    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_history_del, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
}
