/*
 * Connects TwoHolder's icon and label fields to the iv_entrance_bg and tv_entrance_name views of
 * an inflated item, and clears both fields again on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PhysicalHomeOperationNavAdapter$TwoHolder$$ViewBinder<T extends PhysicalHomeOperationNavAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The two-row layout uses different ids from the single-row one but fills the same two
        // holder fields, so onBindViewHolder can treat both holders alike.
        view = finder.findRequiredView(source, R.id.iv_entrance_bg, "field 'mOperationIv'");
        target.mOperationIv = (ImageView) finder.castView(view, R.id.iv_entrance_bg, "field \'mOperationIv\'");
        view = finder.findRequiredView(source, R.id.tv_entrance_name, "field 'mOperationTv'");
        target.mOperationTv = (TextView) finder.castView(view, R.id.tv_entrance_name, "field \'mOperationTv\'");
    }

    @Override
    public void unbind(T target) {
        target.mOperationIv = null;
        target.mOperationTv = null;
    }
}
