/*
 * Connects each view field of SpellGroupWholesaleAdapter.Holder to its child view in the item
 * layout by resource id, and lets go of those views again. bind fills all seven fields from the
 * source view, and unbind sets the same seven fields back to null.
 */
package com.draletia.vvic.activity.spellgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SpellGroupWholesaleAdapter$Holder$$ViewBinder<T extends SpellGroupWholesaleAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverIv'");
    target.mCoverIv = finder.castView(view, R.id.iv_cover, "field 'mCoverIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_p, "field 'mSymbolTv'");
    target.mSymbolTv = finder.castView(view, R.id.tv_p, "field 'mSymbolTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_price_error, "field 'mPriceErrorTv'");
    target.mPriceErrorTv = finder.castView(view, R.id.tv_price_error, "field 'mPriceErrorTv'");
  }

  @Override
  public void unbind(T target) {
    target.mCoverIv = null;
    target.mNameTv = null;
    target.mSymbolTv = null;
    target.mPriceTv = null;
    target.mNumTv = null;
    target.mShopNameTv = null;
    target.mPriceErrorTv = null;
  }
}
