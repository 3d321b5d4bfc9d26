/*
 * Fills the three view fields of a ReasonForReturnAdapter.Holder from a row view and clears them
 * again. bind and unbind touch the same three fields, and unbind only sets them to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ReasonForReturnAdapter$Holder$$ViewBinder<T extends ReasonForReturnAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: the finder is given the field name to report if the id is
        // absent, and castView converts the found View to the field's type.
        target.mItemLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'"), R.id.rl_item, "field 'mItemLayout'");
        target.mCheckIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'"), R.id.iv_check, "field 'mCheckIv'");
        target.mExpressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_express, "field 'mExpressTv'"), R.id.tv_express, "field 'mExpressTv'");
    }

    @Override
    public void unbind(T target) {
        target.mItemLayout = null;
        target.mCheckIv = null;
        target.mExpressTv = null;
    }
}
