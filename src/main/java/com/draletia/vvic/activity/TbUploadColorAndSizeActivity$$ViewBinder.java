/*
 * Binds the activity's four view fields and its add action to views in the inflated layout, and
 * clears those fields again on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TbUploadColorAndSizeActivity$$ViewBinder<T extends TbUploadColorAndSizeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        // findRequiredView fails when the id is absent, and the quoted field name is only used to
        // describe that failure, so every bound id must exist in the layout.
        target.mContainerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'"), R.id.ll_container, "field 'mContainerLayout'");
        target.mInfoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'mInfoTv'"), R.id.tv_info, "field 'mInfoTv'");
        target.mNewInfoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_info, "field 'mNewInfoTv'"), R.id.tv_new_info, "field 'mNewInfoTv'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        ((View) finder.findRequiredView(source, R.id.rl_add, "method 'add'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                // The debouncing listener drops rapid repeat taps, so a double tap on the add row
                // opens the input flow once.
                target.add();
            }
        });
    }

    @Override
    public void unbind(final T target) {
        // Only the view fields are cleared here; the click listener set in bind stays on the view.
        target.mContainerLayout = null;
        target.mInfoTv = null;
        target.mNewInfoTv = null;
        target.mTitleBar = null;
    }
}
