/*
 * Binds the activity's title bar and recycler view fields to their views in the given source, and
 * sends clicks on the save view to the activity's save method through a debouncing click listener.
 * unbind clears both fields.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopSendExpressSetActivity$$ViewBinder<T extends ShopSendExpressSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
        // DebouncingOnClickListener suppresses repeated clicks in quick succession before it
        // forwards to save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are reset here. The click listener on the save view stays attached.
        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
