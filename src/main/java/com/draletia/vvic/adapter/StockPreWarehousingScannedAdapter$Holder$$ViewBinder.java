/*
 * Attaches the six views of one scanned-stock row to the matching fields of a
 * StockPreWarehousingScannedAdapter.Holder, and detaches them again. bind finds each view by its
 * resource id in the given source and casts it to the field's type. unbind sets the same six
 * fields back to null, so bind has to run before the holder reads any of them.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockPreWarehousingScannedAdapter$Holder$$ViewBinder<T extends StockPreWarehousingScannedAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field description is the label ButterKnife uses when it reports that this id
        // is missing or has the wrong view type.
        target.mImgIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'"), R.id.iv_img, "field 'mImgIv'");
        target.mItemSNTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_sn, "field 'mItemSNTv'"), R.id.tv_item_sn, "field 'mItemSNTv'");
        target.mStatusLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_status, "field 'mStatusLayout'"), R.id.ll_status, "field 'mStatusLayout'");
        target.mScannerTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_scanner, "field 'mScannerTv'"), R.id.tv_scanner, "field 'mScannerTv'");
        target.mCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'"), R.id.tv_count, "field 'mCountTv'");
        target.mSkuRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_sku, "field 'mSkuRv'"), R.id.rv_sku, "field 'mSkuRv'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder no longer references the row's views, and any later read of these
        // fields gets null.
        target.mImgIv = null;
        target.mItemSNTv = null;
        target.mStatusLayout = null;
        target.mScannerTv = null;
        target.mCountTv = null;
        target.mSkuRv = null;
    }
}
