/*
 * Copies the address row's views into a SubmitOrderAddressListAdapter.Holder and clears them
 * again. bind looks up each view by resource id in source, casts it to the field's widget type and
 * stores it on the holder. unbind sets the same five fields back to null. The quoted field names
 * only describe the field in ButterKnife's error when a view is missing or has another type.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SubmitOrderAddressListAdapter$Holder$$ViewBinder<T extends SubmitOrderAddressListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for each lookup, and every find is followed at once by the cast
        // into its matching field.
        View view;
        view = (View)finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
        target.mNameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'mNameTv'");
        view = (View)finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
        target.mPhoneTv = (TextView) finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
        view = (View)finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'");
        target.mAddressTv = (TextView) finder.castView(view, R.id.tv_address, "field 'mAddressTv'");
        view = (View)finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'");
        target.mCheckIv = (ImageView) finder.castView(view, R.id.iv_check, "field 'mCheckIv'");
        view = (View)finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
        target.mItemLayout = (RelativeLayout) finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mNameTv = null;
        target.mPhoneTv = null;
        target.mAddressTv = null;
        target.mCheckIv = null;
        target.mItemLayout = null;
    }
}
