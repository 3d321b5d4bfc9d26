/*
 * Connects TbUploadShopCategoryFragment to its layout. The category list is looked up and cast
 * into mShopCategoryRv, and the back, cancel and confirm views send their clicks to
 * target.onViewClick through DebouncingOnClickListener. A missing id or wrong view type makes
 * findRequiredView or castView throw, and the message names the field or method.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TbUploadShopCategoryFragment$$ViewBinder<T extends TbUploadShopCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mShopCategoryRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_shop_category, "field 'mShopCategoryRv'"), R.id.rv_shop_category, "field 'mShopCategoryRv'");
        view = (View) finder.findRequiredView(source, R.id.tv_back_left, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Clears only mShopCategoryRv, the one view held in a field. The listeners on the three click
     * views stay in place.
     */
    @Override
    public void unbind(T target) {
        target.mShopCategoryRv = null;
    }
}
