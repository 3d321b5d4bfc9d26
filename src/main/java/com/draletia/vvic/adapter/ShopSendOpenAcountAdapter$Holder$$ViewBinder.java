/*
 * Fills the two view fields of a ShopSendOpenAcountAdapter row holder from the row layout during
 * ButterKnife.bind, and sets both back to null in unbind. A missing id or a wrong view type stops
 * binding, with the field name in the message.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendOpenAcountAdapter$Holder$$ViewBinder<T extends ShopSendOpenAcountAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mOrderNoTv = finder.castView(finder.findRequiredView(source, R.id.tv_order_no, "field 'mOrderNoTv'"), R.id.tv_order_no, "field 'mOrderNoTv'");
    target.mShopContainerLayout = finder.castView(finder.findRequiredView(source, R.id.ll_shop_container, "field 'mShopContainerLayout'"), R.id.ll_shop_container, "field 'mShopContainerLayout'");
  }

  @Override public void unbind(T target) {
    target.mOrderNoTv = null;
    target.mShopContainerLayout = null;
  }
}
