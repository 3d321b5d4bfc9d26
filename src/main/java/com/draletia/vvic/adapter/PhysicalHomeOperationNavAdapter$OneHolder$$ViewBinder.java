/*
 * Connects OneHolder's icon and label fields to the iv_operation and tv_operation views of an
 * inflated item, and clears both fields again on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PhysicalHomeOperationNavAdapter$OneHolder$$ViewBinder<T extends PhysicalHomeOperationNavAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView checks the view type, so the single-row layout must contain both views with
        // these types.
        view = finder.findRequiredView(source, R.id.iv_operation, "field 'mOperationIv'");
        target.mOperationIv = (ImageView) finder.castView(view, R.id.iv_operation, "field \'mOperationIv\'");
        view = finder.findRequiredView(source, R.id.tv_operation, "field 'mOperationTv'");
        target.mOperationTv = (TextView) finder.castView(view, R.id.tv_operation, "field \'mOperationTv\'");
    }

    @Override
    public void unbind(T target) {
        target.mOperationIv = null;
        target.mOperationTv = null;
    }
}
