/*
 * Finds the three text views of a pre-warehousing cancel SKU row, which are the color-and-size
 * label, the count and the cancel count, and casts each to the holder's field. Unbind clears all
 * three fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockPreWarehousingCancelSkuAdapter$Holder$$ViewBinder<T extends StockPreWarehousingCancelSkuAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so the layout must contain all three ids or binding fails
    // with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_sku_color_size, "field 'mSkuColorSizeTv'");
    target.mSkuColorSizeTv = finder.castView(view, R.id.tv_sku_color_size, "field 'mSkuColorSizeTv'");
    view = finder.findRequiredView(source, R.id.tv_sku_count, "field 'mSkuCountTv'");
    target.mSkuCountTv = finder.castView(view, R.id.tv_sku_count, "field 'mSkuCountTv'");
    view = finder.findRequiredView(source, R.id.tv_cancel_be_warehousing_count, "field 'mCancelBeWarehousingCountTv'");
    target.mCancelBeWarehousingCountTv = finder.castView(view, R.id.tv_cancel_be_warehousing_count, "field 'mCancelBeWarehousingCountTv'");
  }

  @Override public void unbind(T target) {
    target.mSkuColorSizeTv = null;
    target.mSkuCountTv = null;
    target.mCancelBeWarehousingCountTv = null;
  }
}
