/*
 * Connects the fragment's filter, hot-search and ask-price views to its onViewClick method when
 * ButterKnife binds the fragment. Each view gets a DebouncingOnClickListener, so taps that arrive
 * before the listener re-enables are dropped.
 */
package com.draletia.vvic.activity.lookingSame;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class LookingSameNewContentFragment$$ViewBinder<T extends LookingSameNewContentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.tv_filter, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_search_hot, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_ask_price, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    /**
     * Nothing is released here, so the click listeners stay attached to the views after unbind.
     */
    @Override
    public void unbind(T target) {
    }
}
