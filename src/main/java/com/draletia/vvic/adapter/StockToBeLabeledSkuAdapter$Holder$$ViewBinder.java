/*
 * Connects a row holder's view fields to the views in its inflated layout. bind looks up each
 * required view by id in the source and casts it into the matching field on the target. unbind
 * clears the same six fields so the holder no longer references those views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

public class StockToBeLabeledSkuAdapter$Holder$$ViewBinder<T extends StockToBeLabeledSkuAdapter.Holder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One reused local carries each looked-up view from its find step to its cast.
        View view;
        // Every lookup is required, so a layout lacking any of these ids makes binding fail; the
        // quoted field name describes the missing view in that failure.
        view = finder.findRequiredView(source, R.id.tv_sku_color_size, "field 'mSkuColorSizeTv'");
        target.mSkuColorSizeTv = finder.castView(view, R.id.tv_sku_color_size, "field 'mSkuColorSizeTv'");
        view = finder.findRequiredView(source, R.id.tv_sku_count, "field 'mSkuCountTv'");
        target.mSkuCountTv = finder.castView(view, R.id.tv_sku_count, "field 'mSkuCountTv'");
        view = finder.findRequiredView(source, R.id.tv_labeled_type, "field 'mLabeledTypeTv'");
        target.mLabeledTypeTv = finder.castView(view, R.id.tv_labeled_type, "field 'mLabeledTypeTv'");
        view = finder.findRequiredView(source, R.id.iv_be_labeled_sub, "field 'mBeLabeledSubIv'");
        target.mBeLabeledSubIv = finder.castView(view, R.id.iv_be_labeled_sub, "field 'mBeLabeledSubIv'");
        view = finder.findRequiredView(source, R.id.view_be_labeled_sku_num, "field 'mBeLabeledSkuNumEditLayout'");
        target.mBeLabeledSkuNumEditLayout = finder.castView(view, R.id.view_be_labeled_sku_num, "field 'mBeLabeledSkuNumEditLayout'");
        view = finder.findRequiredView(source, R.id.iv_be_labeled_add, "field 'mBeLabeledAddIv'");
        target.mBeLabeledAddIv = finder.castView(view, R.id.iv_be_labeled_add, "field 'mBeLabeledAddIv'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind assigned them.
        target.mSkuColorSizeTv = null;
        target.mSkuCountTv = null;
        target.mLabeledTypeTv = null;
        target.mBeLabeledSubIv = null;
        target.mBeLabeledSkuNumEditLayout = null;
        target.mBeLabeledAddIv = null;
    }
}
