/*
 * Fills the arrow, reason and tips view fields of a ReturnReasonAdapter.Holder from a row view,
 * and unbind sets the same three fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ReturnReasonAdapter$Holder$$ViewBinder<T extends ReturnReasonAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is required: the finder gets the field name to report if the id is absent, and
        // castView converts the found View to the field's type.
        target.mArrowIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mArrowIv'"), R.id.iv_arrow, "field 'mArrowIv'");
        target.mReasonTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reason, "field 'mReasonTv'"), R.id.tv_reason, "field 'mReasonTv'");
        target.mTipsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTipsTv'"), R.id.tv_tips, "field 'mTipsTv'");
    }

    @Override
    public void unbind(T target) {
        target.mArrowIv = null;
        target.mReasonTv = null;
        target.mTipsTv = null;
    }
}
