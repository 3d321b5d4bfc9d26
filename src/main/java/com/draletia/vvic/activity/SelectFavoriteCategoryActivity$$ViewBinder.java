/*
 * Binds the recycler view and continue button of SelectFavoriteCategoryActivity by id, and routes
 * clicks on the continue and skip views to its click method.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SelectFavoriteCategoryActivity$$ViewBinder<T extends SelectFavoriteCategoryActivity>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so each bound view must exist.
        target.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        View view = (View)finder.findRequiredView(source, R.id.tv_continue, "field 'mContinueTv' and method 'click'");
        target.mContinueTv = (TextView)finder.castView(view, R.id.tv_continue, "field 'mContinueTv'");
        // Both listeners are debouncing, so rapid repeated taps reach click once rather than
        // starting duplicate requests or navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
        ((View)finder.findRequiredView(source, R.id.tv_skip, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        // Only the fields are cleared; the click listeners stay attached to their views.
        target.mRecyclerView = null;
        target.mContinueTv = null;
    }
}
