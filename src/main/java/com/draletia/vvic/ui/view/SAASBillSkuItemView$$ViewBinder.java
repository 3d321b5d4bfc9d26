/*
 * Binds the nine view fields of SAASBillSkuItemView by id and wires the add and subtract icons to
 * the target's add and sub methods. Each view is found with findRequiredView and cast to its field
 * type, so a missing id fails while binding. The click handlers are DebouncingOnClickListener
 * instances, which drop a click that arrives while an earlier one is still being debounced. unbind
 * nulls the fields but does not touch the listeners set on the icons.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SAASBillSkuItemView$$ViewBinder<T extends com.draletia.vvic.ui.view.SAASBillSkuItemView>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_color, "field 'mColorTv'");
        target.mColorTv = finder.castView(view, R.id.tv_color, "field 'mColorTv'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'mSizeTv'");
        target.mSizeTv = finder.castView(view, R.id.tv_size, "field 'mSizeTv'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
        target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mOldPriceTv'");
        target.mOldPriceTv = finder.castView(view, R.id.tv_old_price, "field 'mOldPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_history_tag, "field 'mHistoryPriceTagTv'");
        target.mHistoryPriceTagTv = finder.castView(view, R.id.tv_history_tag, "field 'mHistoryPriceTagTv'");
        view = finder.findRequiredView(source, R.id.tv_change_price, "field 'mChangePriceTv'");
        target.mChangePriceTv = finder.castView(view, R.id.tv_change_price, "field 'mChangePriceTv'");
        view = finder.findRequiredView(source, R.id.et_count, "field 'mCountEt'");
        target.mCountEt = finder.castView(view, R.id.et_count, "field 'mCountEt'");
        // The same view lookup serves both the field and the click method, so the description
        // names both.
        view = finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv' and method 'add'");
        target.mAddIv = finder.castView(view, R.id.iv_add, "field 'mAddIv'");
        // The handler captures target and calls add on it directly, which updates the item's count
        // through the count field's text.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.add();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv' and method 'sub'");
        target.mSubIv = finder.castView(view, R.id.iv_sub, "field 'mSubIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.sub();
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners on the add and subtract views
     * remain attached.
     */
    @Override public void unbind(T target) {
        target.mColorTv = null;
        target.mSizeTv = null;
        target.mPriceTv = null;
        target.mOldPriceTv = null;
        target.mHistoryPriceTagTv = null;
        target.mChangePriceTv = null;
        target.mCountEt = null;
        target.mAddIv = null;
        target.mSubIv = null;
    }
}
