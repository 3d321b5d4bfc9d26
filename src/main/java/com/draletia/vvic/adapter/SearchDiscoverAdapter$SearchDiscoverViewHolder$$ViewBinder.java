/*
 * Binds the word text and the hot icon of a SearchDiscoverAdapter row and nulls them on unbind;
 * findRequiredView fails with the quoted field name if either id is absent.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SearchDiscoverAdapter$SearchDiscoverViewHolder$$ViewBinder<T extends SearchDiscoverAdapter.SearchDiscoverViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view;
        view = finder.findRequiredView(source, R.id.tv_discover, "field 'tvDiscover'");
        target.tvDiscover = (TextView) finder.castView((View) view, R.id.tv_discover, "field 'tvDiscover'");
        view = finder.findRequiredView(source, R.id.iv_hot, "field 'ivHot'");
        target.ivHot = (ImageView) finder.castView((View) view, R.id.iv_hot, "field 'ivHot'");
    }

    @Override
    public void unbind(T target) {
        target.tvDiscover = null;
        target.ivHot = null;
    }
}
