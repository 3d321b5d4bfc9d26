/*
 * Binds the image-select fragment's layout to the fragment. It looks up the image grid and stores
 * it in the target's mImagesRv field. It then gives the back, cancel and confirm views debounced
 * click listeners that all forward to onViewClick, which tells them apart by view id. bind must
 * run on a view tree that already holds these ids; unbind clears only the grid field.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TbUploadImgSelectFragment$$ViewBinder<T extends TbUploadImgSelectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when source has no view with this id, and the quoted text names
        // the field in that failure; castView then checks that the view really is a RecyclerView.
        view = (View) finder.findRequiredView(source, R.id.rv_images, "field 'mImagesRv'");
        target.mImagesRv = (RecyclerView) finder.castView(view, R.id.rv_images, "field 'mImagesRv'");
        view = (View) finder.findRequiredView(source, R.id.tv_back_left, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Only the field is released here; the click listeners stay attached to the views, which still
     * point at target.
     */
    @Override
    public void unbind(T target) {
        target.mImagesRv = null;
    }
}
