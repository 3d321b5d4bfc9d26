/*
 * Connects the period row's single text view to the holder's tvSkuName field on bind and sets it
 * to null on unbind. A missing or wrongly typed view makes bind fail with an error naming that
 * field.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class BuyMemberSkuAdapter$SkuViewHolder$$ViewBinder<T extends BuyMemberSkuAdapter.SkuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
  }

  @Override
  public void unbind(T target) {
    target.tvSkuName = null;
  }
}
