/*
 * Binds the two views the product-list screen uses, rv_product_list and title_bar, from source
 * into the activity's fields, failing with the given field description if either is missing or of
 * the wrong type; unbind clears both fields.
 */
package com.draletia.vvic.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SubmitOrderProductListActivity$$ViewBinder<T extends SubmitOrderProductListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    public void bind(final butterknife.ButterKnife.Finder finder, final T t, Object source) {
        t.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_product_list, "field 'mRecyclerView'"), R.id.rv_product_list, "field 'mRecyclerView'");
        t.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mTitleBar = null;
    }
}
