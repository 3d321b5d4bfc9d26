/*
 * Connects TbUploadEditDescActivity's title, progress bar, container and save button fields to the
 * layout, and routes the save and back taps to its methods. bind requires every id and fails on a
 * missing one; unbind clears the four fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TbUploadEditDescActivity$$ViewBinder<T extends TbUploadEditDescActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'mTitleTv'"), R.id.tv_center, "field 'mTitleTv'");
        target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.pb_common_wv, "field 'mProgressBar'"), R.id.pb_common_wv, "field 'mProgressBar'");
        target.mContainerLayout = finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mContainerLayout'"), R.id.fl_container, "field 'mContainerLayout'");
        // tv_save is both a field and a click target, so it is looked up once and used for both.
        // The description string names both uses for the error text.
        View view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'save'");
        target.mSaveTv = finder.castView(view, R.id.tv_save, "field 'mSaveTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.save();
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleTv = null;
        target.mProgressBar = null;
        target.mContainerLayout = null;
        target.mSaveTv = null;
    }
}
