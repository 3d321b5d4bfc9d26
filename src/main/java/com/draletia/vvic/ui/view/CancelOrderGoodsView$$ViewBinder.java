/*
 * Binds the five child views of a CancelOrderGoodsView. Clicks on the minus icon, the count field
 * and the plus icon all go to the target's checkClick, which tells them apart by view id. unbind
 * clears the fields but leaves the click listeners attached to the views.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class CancelOrderGoodsView$$ViewBinder<T extends CancelOrderGoodsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_sku_info, "field 'mSkuInfoTv'");
        target.mSkuInfoTv = (TextView) finder.castView(view, R.id.tv_sku_info, "field 'mSkuInfoTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_sku_sum, "field 'mSkuSumTv'");
        target.mSkuSumTv = (TextView) finder.castView(view, R.id.tv_sku_sum, "field 'mSkuSumTv'");
        // The description names both the field and the method, so a missing id reports both.
        view = (View) finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv' and method 'checkClick'");
        target.mSubIv = (ImageView) finder.castView(view, R.id.iv_sub, "field 'mSubIv'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread post. A quick double tap therefore changes the count only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkClick(v);
            }
        });
        // The count field is handled as a click target, which checkClick turns into the edit
        // dialog.
        view = (View) finder.findRequiredView(source, R.id.et_count, "field 'mCountTv' and method 'checkClick'");
        target.mCountTv = (TextView) finder.castView(view, R.id.et_count, "field 'mCountTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv' and method 'checkClick'");
        target.mAddIv = (ImageView) finder.castView(view, R.id.iv_add, "field 'mAddIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkClick(v);
            }
        });
    }

    /**
     * Only the fields are nulled. The click listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mSkuInfoTv = null;
        target.mSkuSumTv = null;
        target.mSubIv = null;
        target.mCountTv = null;
        target.mAddIv = null;
    }
}
