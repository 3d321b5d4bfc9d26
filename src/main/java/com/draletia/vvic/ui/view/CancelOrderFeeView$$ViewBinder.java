/*
 * Looks up each required child view of a CancelOrderFeeView by resource id, casts it to the
 * declared widget type and stores it straight into the matching field of the target. unbind clears
 * those same fields. bind must run only after the layout has been inflated into the source,
 * because every lookup is required. CancelOrderFeeView.init follows that order: it inflates first
 * and then calls ButterKnife.bind(this).
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * The type parameter lets one binder serve CancelOrderFeeView and its subclasses. The fields are
 * assigned directly, so they must not be made private.
 */
public class CancelOrderFeeView$$ViewBinder<T extends CancelOrderFeeView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws, with the quoted field description, if the id is absent from the
        // inflated layout. Renaming an id in the layout without updating this call breaks
        // construction at runtime.
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mDescTv'");
        // castView reports a mismatch with the same description if the element with this id is not
        // a TextView.
        target.mDescTv = (TextView) finder.castView(view, R.id.tv_desc, "field 'mDescTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_fee, "field 'mTotalFeeTv'");
        target.mTotalFeeTv = (TextView) finder.castView(view, R.id.tv_total_fee, "field 'mTotalFeeTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_had_get_num, "field 'mHadGetNumTv'");
        target.mHadGetNumTv = (TextView) finder.castView(view, R.id.tv_had_get_num, "field 'mHadGetNumTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_get_ing_num, "field 'mGettingNumTv'");
        target.mGettingNumTv = (TextView) finder.castView(view, R.id.tv_get_ing_num, "field 'mGettingNumTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_fee_desc, "field 'mFeeDescTv'");
        target.mFeeDescTv = (TextView) finder.castView(view, R.id.tv_fee_desc, "field 'mFeeDescTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
        target.mPriceTv = (TextView) finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_left_sign, "field 'mLeftSignTv'");
        target.mLeftSignTv = (TextView) finder.castView(view, R.id.tv_left_sign, "field 'mLeftSignTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_sign, "field 'mAddSignTv'");
        target.mAddSignTv = (TextView) finder.castView(view, R.id.tv_add_sign, "field 'mAddSignTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_sign, "field 'mRightSignTv'");
        target.mRightSignTv = (TextView) finder.castView(view, R.id.tv_right_sign, "field 'mRightSignTv'");
        view = (View) finder.findRequiredView(source, R.id.ll_getting_num, "field 'mGettingNumLayout'");
        target.mGettingNumLayout = (LinearLayout) finder.castView(view, R.id.ll_getting_num, "field 'mGettingNumLayout'");
        // The view's init uses ivExpandMenu and llContent right after binding, to attach the
        // toggle click and apply the collapsed state.
        view = (View) finder.findRequiredView(source, R.id.iv_expand_menu, "field 'ivExpandMenu'");
        target.ivExpandMenu = (ImageView) finder.castView(view, R.id.iv_expand_menu, "field 'ivExpandMenu'");
        view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all twelve fields bound above. Any later call to the view's setters or
        // updateExpandState would then dereference null.
        target.mDescTv = null;
        target.mTotalFeeTv = null;
        target.mHadGetNumTv = null;
        target.mGettingNumTv = null;
        target.mFeeDescTv = null;
        target.mPriceTv = null;
        target.mLeftSignTv = null;
        target.mAddSignTv = null;
        target.mRightSignTv = null;
        target.mGettingNumLayout = null;
        target.ivExpandMenu = null;
        target.llContent = null;
    }
}
