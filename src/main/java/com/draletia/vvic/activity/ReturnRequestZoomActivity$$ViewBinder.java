/*
 * Connects the zoom activity to its layout. bind looks up the pager, the title bar and the title
 * text by id and stores them in the activity's fields. It then sends clicks on the back and delete
 * icons to the activity's single onClick, which tells them apart by view id. unbind clears those
 * three fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.draletia.vvic.R;

public class ReturnRequestZoomActivity$$ViewBinder<T extends ReturnRequestZoomActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        // findRequiredView fails during bind if the layout lacks the id, and the description
        // string names the field in that failure.
        activity.mSlideClashViewPager = finder.castView(finder.findRequiredView(source, R.id.vp_product, "field 'mSlideClashViewPager'"), R.id.vp_product, "field 'mSlideClashViewPager'");
        activity.mTitleBarLayout = finder.castView(finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'"), R.id.rl_title_bar, "field 'mTitleBarLayout'");
        activity.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        // The debouncing wrapper drops clicks that arrive in quick succession, so a fast double
        // tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T activity) {
        // Only the view fields are cleared; the click listeners set in bind stay on their views.
        activity.mSlideClashViewPager = null;
        activity.mTitleBarLayout = null;
        activity.mTitleTv = null;
    }
}
