/*
 * Binds KsRuleSelectAdapter.Holder to its row. bind looks up tv_name and iv_select as required
 * views and stores them in mNameTv and mSelectIv, failing with a field-named error if either is
 * missing or of another class. unbind nulls both fields again.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class KsRuleSelectAdapter$Holder$$ViewBinder<T extends KsRuleSelectAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'");
        target.mSelectIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'mSelectIv'"), R.id.iv_select, "field 'mSelectIv'");
    }

    @Override
    public void unbind(T target) {
        target.mNameTv = null;
        target.mSelectIv = null;
    }
}
