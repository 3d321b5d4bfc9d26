/*
 * Fills the four text fields of a StockWarehousedSkuAdapter.Holder from one SKU row's views in
 * bind, and sets them back to null in unbind so the holder no longer references that row's views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockWarehousedSkuAdapter$Holder$$ViewBinder<T extends StockWarehousedSkuAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name when the row lacks a view with that
        // id, and castView then checks the view against the field's TextView type.
        target.mSkuColorSizeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sku_color_size, "field 'mSkuColorSizeTv'"), R.id.tv_sku_color_size, "field 'mSkuColorSizeTv'");
        target.mSkuAmountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sku_amount, "field 'mSkuAmountTv'"), R.id.tv_sku_amount, "field 'mSkuAmountTv'");
        target.mSkuOriginPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sku_origin_price, "field 'mSkuOriginPriceTv'"), R.id.tv_sku_origin_price, "field 'mSkuOriginPriceTv'");
        target.mWarehousedCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_warehoused_count, "field 'mWarehousedCountTv'"), R.id.tv_warehoused_count, "field 'mWarehousedCountTv'");
    }

    @Override
    public void unbind(T target) {
        target.mSkuColorSizeTv = null;
        target.mSkuAmountTv = null;
        target.mSkuOriginPriceTv = null;
        // Only these four fields are cleared; the ViewHolder's own itemView is left as it is.
        target.mWarehousedCountTv = null;
    }
}
