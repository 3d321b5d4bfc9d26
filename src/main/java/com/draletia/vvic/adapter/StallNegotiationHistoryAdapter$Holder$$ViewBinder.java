/*
 * Attaches the content container, title, time, body text and nested extra-data RecyclerView of a
 * negotiation history row to StallNegotiationHistoryAdapter.Holder by resource id. Each view is
 * cast to its field's type, and unbind sets those five fields back to null. Holder's constructor
 * depends on mExtDataRv being set here, because it installs a layout manager on it right after
 * binding.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallNegotiationHistoryAdapter$Holder$$ViewBinder<T extends StallNegotiationHistoryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentLayout'");
        target.mContentLayout = finder.castView(view, R.id.ll_content, "field 'mContentLayout'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
        target.mTimeTv = finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTv'");
        target.mContentTv = finder.castView(view, R.id.tv_content, "field 'mContentTv'");
        view = finder.findRequiredView(source, R.id.rv_ext_data, "field 'mExtDataRv'");
        target.mExtDataRv = finder.castView(view, R.id.rv_ext_data, "field 'mExtDataRv'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's view fields stay null until bind runs again.
        target.mContentLayout = null;
        target.mTitleTv = null;
        target.mTimeTv = null;
        target.mContentTv = null;
        target.mExtDataRv = null;
    }
}
