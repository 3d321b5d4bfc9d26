/*
 * Binds the holder's single text field to the view with id tv_child under the source. Binding
 * fails with an error naming mChildTv if that view is absent, and unbind sets the field back to
 * null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CityFilterServiceAdapter$Holder$$ViewBinder<T extends CityFilterServiceAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mChildTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_child, "field 'mChildTv'"), R.id.tv_child, "field 'mChildTv'");
    }

    @Override
    public void unbind(T target) {
        target.mChildTv = null;
    }
}
