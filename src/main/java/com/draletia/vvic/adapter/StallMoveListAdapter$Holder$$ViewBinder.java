/*
 * Copies twelve views of a stall-move list row onto the fields of StallMoveListAdapter.Holder, and
 * clears those fields again. bind looks up each view by its resource id in the source and casts it
 * to the field's declared type. unbind sets the same fields back to null. The Holder constructor
 * reaches bind through ButterKnife.bind, so any field added to Holder with @Bind needs a matching
 * lookup here and a null assignment in unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallMoveListAdapter$Holder$$ViewBinder<T extends StallMoveListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the row layout, and the quoted text
        // names the field in that error. castView then fails if the view's class does not match
        // the field type, for example if iv_tip were not a TextView.
        view = finder.findRequiredView(source, R.id.iv_tip, "field 'mTipIv'");
        target.mTipIv = finder.castView(view, R.id.iv_tip, "field 'mTipIv'");
        view = finder.findRequiredView(source, R.id.ll_check, "field 'mLayoutCheck'");
        target.mLayoutCheck = finder.castView(view, R.id.ll_check, "field 'mLayoutCheck'");
        view = finder.findRequiredView(source, R.id.tv_check, "field 'mCheckTv'");
        target.mCheckTv = finder.castView(view, R.id.tv_check, "field 'mCheckTv'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'mReasonTv'");
        target.mReasonTv = finder.castView(view, R.id.tv_reason, "field 'mReasonTv'");
        view = finder.findRequiredView(source, R.id.tv_site, "field 'mSiteTv'");
        target.mSiteTv = finder.castView(view, R.id.tv_site, "field 'mSiteTv'");
        view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
        target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
        // Floor, stall number and address each come as a container plus a text view. The adapter
        // toggles the container's visibility and writes into the text view.
        view = finder.findRequiredView(source, R.id.ll_floor, "field 'mLayoutFloor'");
        target.mLayoutFloor = finder.castView(view, R.id.ll_floor, "field 'mLayoutFloor'");
        view = finder.findRequiredView(source, R.id.tv_floor, "field 'mFloorTv'");
        target.mFloorTv = finder.castView(view, R.id.tv_floor, "field 'mFloorTv'");
        view = finder.findRequiredView(source, R.id.ll_stall_num, "field 'mLayoutStallNum'");
        target.mLayoutStallNum = finder.castView(view, R.id.ll_stall_num, "field 'mLayoutStallNum'");
        view = finder.findRequiredView(source, R.id.tv_stall_num, "field 'mStallNumTv'");
        target.mStallNumTv = finder.castView(view, R.id.tv_stall_num, "field 'mStallNumTv'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'mLayoutAddress'");
        target.mLayoutAddress = finder.castView(view, R.id.ll_address, "field 'mLayoutAddress'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'");
        target.mAddressTv = finder.castView(view, R.id.tv_address, "field 'mAddressTv'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's fields are cleared; the views themselves are left as they are, and a
        // later bind fills the fields again.
        target.mTipIv = null;
        target.mLayoutCheck = null;
        target.mCheckTv = null;
        target.mReasonTv = null;
        target.mSiteTv = null;
        target.mMarketTv = null;
        target.mLayoutFloor = null;
        target.mFloorTv = null;
        target.mLayoutStallNum = null;
        target.mStallNumTv = null;
        target.mLayoutAddress = null;
        target.mAddressTv = null;
    }
}
