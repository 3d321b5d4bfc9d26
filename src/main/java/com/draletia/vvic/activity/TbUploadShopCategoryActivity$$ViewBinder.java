/*
 * Implements ButterKnife's ViewBinder for TbUploadShopCategoryActivity. bind assigns the category
 * list, state view and title bar by id, and unbind clears the same three fields. The fields must
 * stay non-private since they are written directly. A missing id or a wrong view type makes bind
 * fail.
 */
package com.draletia.vvic.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TbUploadShopCategoryActivity$$ViewBinder<T extends TbUploadShopCategoryActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_shop_category,
                "field 'mRecyclerView'"), R.id.rv_shop_category, "field 'mRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source,
                R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar,
                "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mVVICStateView = null;
        target.mTitleBar = null;
    }
}
