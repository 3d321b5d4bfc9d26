/*
 * Binds the single text view of a keyword row in SearchAssociativeAdapter and nulls it on unbind;
 * the layout must contain tv_associative_text, or findRequiredView fails naming the field.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SearchAssociativeAdapter$HolderKey$$ViewBinder<T extends SearchAssociativeAdapter.HolderKey> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view;
        view = finder.findRequiredView(source, R.id.tv_associative_text, "field 'tvAssociativeText'");
        target.tvAssociativeText = (TextView) finder.castView((View) view, R.id.tv_associative_text, "field 'tvAssociativeText'");
    }

    @Override
    public void unbind(T target) {
        target.tvAssociativeText = null;
    }
}
