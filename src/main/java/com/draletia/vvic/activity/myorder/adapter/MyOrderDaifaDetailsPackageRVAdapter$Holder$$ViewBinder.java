/*
 * Binds the views of one package-row holder: bind looks up each of the eight ids in the inflated
 * row and casts it into the matching holder field, and unbind clears those same fields.
 * findRequiredView fails with the given field description when an id is missing from the layout.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MyOrderDaifaDetailsPackageRVAdapter$Holder$$ViewBinder<T extends MyOrderDaifaDetailsPackageRVAdapter.Holder>
        implements ButterKnife.ViewBinder<T> {
        @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is stored in its field right after it is
        // found, so the local only ever holds the latest view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
        target.mStateTv = finder.castView(view, R.id.tv_state, "field 'mStateTv'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
        target.mTimeTv = finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
        view = finder.findRequiredView(source, R.id.tv_express_no, "field 'mExpressNoTv'");
        target.mExpressNoTv = finder.castView(view, R.id.tv_express_no, "field 'mExpressNoTv'");
        view = finder.findRequiredView(source, R.id.tv_pick_address, "field 'mPickAddressTv'");
        target.mPickAddressTv = finder.castView(view, R.id.tv_pick_address, "field 'mPickAddressTv'");
        view = finder.findRequiredView(source, R.id.tv_package_detail, "field 'mPackageDetailTv'");
        target.mPackageDetailTv = finder.castView(view, R.id.tv_package_detail, "field 'mPackageDetailTv'");
        view = finder.findRequiredView(source, R.id.tv_package_find, "field 'mPackageFindTv'");
        target.mPackageFindTv = finder.castView(view, R.id.tv_package_find, "field 'mPackageFindTv'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
        target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
        view = finder.findRequiredView(source, R.id.iv_tel, "field 'mTelIv'");
        target.mTelIv = finder.castView(view, R.id.iv_tel, "field 'mTelIv'");
    }

    /**
     * Clears the same eight fields that bind sets, so the holder no longer points at the row's
     * views once unbound.
     */
    @Override
    public void unbind(T target) {
        target.mStateTv = null;
        target.mTimeTv = null;
        target.mExpressNoTv = null;
        target.mPickAddressTv = null;
        target.mPackageDetailTv = null;
        target.mPackageFindTv = null;
        target.mNumTv = null;
        target.mTelIv = null;
    }
}
