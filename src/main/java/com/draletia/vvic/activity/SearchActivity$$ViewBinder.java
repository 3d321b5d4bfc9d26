/*
 * Connects a SearchActivity to its layout through ButterKnife's Finder and later detaches it. bind
 * looks up each required id, casts the views whose fields are TextView or ViewPager2, and stores
 * them in the activity's package-visible fields. It then attaches debouncing click listeners that
 * send taps on the two tab rows to switchLayout and taps on the back icon to back. unbind clears
 * only the five view fields; the click listeners stay on the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the target in the error ButterKnife raises when the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_product, "field 'mProductTv'");
        target.mProductTv = finder.castView(view, R.id.tv_product, "field 'mProductTv'");
        view = finder.findRequiredView(source, R.id.tv_stall, "field 'mStallTv'");
        target.mStallTv = finder.castView(view, R.id.tv_stall, "field 'mStallTv'");
        // The indicator fields are declared as plain View, so the found view is stored without a
        // cast.
        view = finder.findRequiredView(source, R.id.view_product, "field 'mProductView'");
        target.mProductView = view;
        view = finder.findRequiredView(source, R.id.view_stall, "field 'mStallView'");
        target.mStallView = view;
        view = finder.findRequiredView(source, R.id.no_scroll_view_pager, "field 'noScrollViewPager'");
        target.noScrollViewPager = finder.castView(view, R.id.no_scroll_view_pager, "field 'noScrollViewPager'");
        view = finder.findRequiredView(source, R.id.rl_product, "method 'switchLayout'");
        // DebouncingOnClickListener filters out rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchLayout(v);
            }
        });
        // Both tab rows share switchLayout, which tells them apart by the clicked view's id.
        view = finder.findRequiredView(source, R.id.rl_stall, "method 'switchLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchLayout(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here, so a target used after unbind will hit nulls on these
        // views.
        target.mProductTv = null;
        target.mStallTv = null;
        target.mProductView = null;
        target.mStallView = null;
        target.noScrollViewPager = null;
    }
}
