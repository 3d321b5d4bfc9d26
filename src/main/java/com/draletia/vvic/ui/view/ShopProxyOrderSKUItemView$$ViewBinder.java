/*
 * Binds the three SKU text views of ShopProxyOrderSKUItemView to its fields by id, and sets them
 * back to null on unbind. ButterKnife.bind on the item view runs bind.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopProxyOrderSKUItemView$$ViewBinder<T extends ShopProxyOrderSKUItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error naming the field if the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'");
    target.mColorSizeTv = finder.castView(view, R.id.tv_color_size, "field 'mColorSizeTv'");
    view = finder.findRequiredView(source, R.id.tv_sku_count, "field 'mSkuCountTv'");
    target.mSkuCountTv = finder.castView(view, R.id.tv_sku_count, "field 'mSkuCountTv'");
    view = finder.findRequiredView(source, R.id.tv_sku_price, "field 'mSkuPriceTv'");
    target.mSkuPriceTv = finder.castView(view, R.id.tv_sku_price, "field 'mSkuPriceTv'");
  }

  @Override
  public void unbind(T target) {
    target.mColorSizeTv = null;
    target.mSkuCountTv = null;
    target.mSkuPriceTv = null;
  }
}
