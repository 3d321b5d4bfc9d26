/*
 * Connects the search activity's five view fields to views found by id in the given source, and
 * clears them again. bind looks up each id with findRequiredView and casts the result to the
 * field's widget type. It passes a field description that appears in the error raised when a view
 * is missing or has the wrong type. unbind sets the same five fields to null so the views can be
 * released.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class FastDeliverySearchActivity$$ViewBinder<T extends FastDeliverySearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'");
        target.mTitleBarLayout = (RelativeLayout) finder.castView(view, R.id.rl_title_bar, "field 'mTitleBarLayout'");

        view = finder.findRequiredView(source, R.id.lv_search, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.lv_search, "field 'listView'");

        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
        target.mSearchEt = (EditText) finder.castView(view, R.id.et_search, "field 'mSearchEt'");

        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
        target.mClearIv = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearIv'");

        view = finder.findRequiredView(source, R.id.iv_left, "field 'mBackIv'");
        target.mBackIv = (ImageView) finder.castView(view, R.id.iv_left, "field 'mBackIv'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBarLayout = null;
        target.listView = null;
        target.mSearchEt = null;
        target.mClearIv = null;
        target.mBackIv = null;
    }
}
