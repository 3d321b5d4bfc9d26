/*
 * Binds the row holder's view fields to the views with matching ids inside the given source, and
 * clears them again on unbind. For each field, bind looks the view up by id with findRequiredView
 * and then casts it to the field's declared type with castView. The unbind method sets to null
 * exactly the fourteen fields that bind fills.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public class ExchangeSameAdapter$Holder$$ViewBinder<T extends ExchangeSameAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and immediately stores
    // it, so the order of pairs does not matter.
    View view;
    // The quoted text names the target field and is used in the error the finder reports when the
    // id is absent from the source, so a layout lacking any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'");
    target.mTheftIv = finder.castView(view, R.id.iv_theft, "field 'mTheftIv'");
    view = finder.findRequiredView(source, R.id.rl_lack, "field 'mLackView'");
    // mLackView is declared as a plain View, so the found view is stored without a cast;
    // mTagsLayout is handled the same way.
    target.mLackView = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
    target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
    view = finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'");
    // castView turns the found view into the field's type, here the library GoodsPriceView, and
    // the field type must match the widget the layout declares under that id.
    target.mGoodsPriceView = finder.castView(view, R.id.goods_price_view, "field 'mGoodsPriceView'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'mSaleTv'");
    target.mSaleTv = finder.castView(view, R.id.tv_sale, "field 'mSaleTv'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'mExchangeBtn'");
    target.mExchangeBtn = finder.castView(view, R.id.btn_exchange, "field 'mExchangeBtn'");
    view = finder.findRequiredView(source, R.id.tv_not_support, "field 'mNotSupportTv'");
    target.mNotSupportTv = finder.castView(view, R.id.tv_not_support, "field 'mNotSupportTv'");
    view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    target.mBlackListShopNameTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'");
    target.mTagsLayout = view;
    view = finder.findRequiredView(source, R.id.tv_sp, "field 'mSpTv'");
    target.mSpTv = finder.castView(view, R.id.tv_sp, "field 'mSpTv'");
    view = finder.findRequiredView(source, R.id.tv_slzz, "field 'mSlzzTv'");
    target.mSlzzTv = finder.castView(view, R.id.tv_slzz, "field 'mSlzzTv'");
    view = finder.findRequiredView(source, R.id.tv_yzdf, "field 'mYzdfTv'");
    target.mYzdfTv = finder.castView(view, R.id.tv_yzdf, "field 'mYzdfTv'");
  }

  /**
   * Drops every view reference set in bind so the holder no longer holds the row's views; fields
   * read after this are null.
   */
  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTheftIv = null;
    target.mLackView = null;
    target.mTitleTv = null;
    target.mMarketTv = null;
    target.mGoodsPriceView = null;
    target.mSaleTv = null;
    target.mExchangeBtn = null;
    target.mNotSupportTv = null;
    target.mBlackListShopNameTv = null;
    target.mTagsLayout = null;
    target.mSpTv = null;
    target.mSlzzTv = null;
    target.mYzdfTv = null;
  }
}
