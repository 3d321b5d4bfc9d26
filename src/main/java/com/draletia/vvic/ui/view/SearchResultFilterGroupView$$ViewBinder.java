/*
 * Binds three views of SearchResultFilterGroupView by id onto its fields: findRequiredView fails
 * the bind, naming the field, when an id is missing, and castView converts each view to its
 * field's type.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SearchResultFilterGroupView$$ViewBinder<T extends SearchResultFilterGroupView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'");
        target.mCategoryTv = finder.castView(view, R.id.tv_category, "field 'mCategoryTv'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mArrowIv'");
        target.mArrowIv = finder.castView(view, R.id.iv_arrow, "field 'mArrowIv'");
        view = finder.findRequiredView(source, R.id.tv_check, "field 'mCheckTv'");
        target.mCheckTv = finder.castView(view, R.id.tv_check, "field 'mCheckTv'");
    }

    /**
     * Clears the same three fields so the target no longer holds the views.
     */
    @Override public void unbind(T target) {
        target.mCategoryTv = null;
        target.mArrowIv = null;
        target.mCheckTv = null;
    }
}
