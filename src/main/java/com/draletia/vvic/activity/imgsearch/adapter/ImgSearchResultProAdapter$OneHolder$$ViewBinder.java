/*
 * Fills the three view fields of a divider-row `OneHolder` from its inflated layout. `bind` looks
 * up each required view by id and casts it into the matching field. `unbind` sets the same fields
 * back to null so the holder no longer holds the views. The adapter reads these fields, so `bind`
 * must run before any of them is used.
 */
package com.draletia.vvic.activity.imgsearch.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ImgSearchResultProAdapter$OneHolder$$ViewBinder<T extends ImgSearchResultProAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is a required one, so the divider layout must contain all three ids for binding
     * to succeed.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_show_more_data, "field 'mShowMoreDataTv'");
        target.mShowMoreDataTv = finder.castView(view, R.id.tv_show_more_data, "field 'mShowMoreDataTv'");
        view = finder.findRequiredView(source, R.id.ll_divider_title, "field 'mDividerTitleLayout'");
        target.mDividerTitleLayout = finder.castView(view, R.id.ll_divider_title, "field 'mDividerTitleLayout'");
        view = finder.findRequiredView(source, R.id.tv_divider_title, "field 'mDividerTitleTv'");
        target.mDividerTitleTv = finder.castView(view, R.id.tv_divider_title, "field 'mDividerTitleTv'");
    }

    @Override
    public void unbind(T target) {
        target.mShowMoreDataTv = null;
        target.mDividerTitleLayout = null;
        target.mDividerTitleTv = null;
    }
}
