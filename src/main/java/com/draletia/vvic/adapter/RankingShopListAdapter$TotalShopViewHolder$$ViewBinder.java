/*
 * Adds the six extra views of the total-ranking row to the shared row binding. Both methods call
 * the parent first, so the shared fields are handled before these.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RankingShopListAdapter$TotalShopViewHolder$$ViewBinder<T extends RankingShopListAdapter.TotalShopViewHolder> extends RankingShopListAdapter$BaseShopViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent first, so a layout missing any shared id fails here, before the extra ids are looked
    // up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.scl_real_order, "field 'sclRealOrder'");
    target.sclRealOrder = finder.castView(view, R.id.scl_real_order, "field 'sclRealOrder'");
    view = finder.findRequiredView(source, R.id.scl_send_goods, "field 'sclSendGoods'");
    target.sclSendGoods = finder.castView(view, R.id.scl_send_goods, "field 'sclSendGoods'");
    view = finder.findRequiredView(source, R.id.iv_slzz, "field 'mSlzzIv'");
    target.mSlzzIv = finder.castView(view, R.id.iv_slzz, "field 'mSlzzIv'");
    view = finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'");
    target.mGoldIv = finder.castView(view, R.id.iv_gold, "field 'mGoldIv'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The viewLine field is typed as a plain View, so the found view is stored without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.iv_credit_shop_tag, "field 'mCreditLevelTagIv'");
    target.mCreditLevelTagIv = finder.castView(view, R.id.iv_credit_shop_tag, "field 'mCreditLevelTagIv'");
  }

  @Override
  public void unbind(T target) {
    // Clears the shared fields first, then the six added by bind below.
    super.unbind(target);

    target.sclRealOrder = null;
    target.sclSendGoods = null;
    target.mSlzzIv = null;
    target.mGoldIv = null;
    target.viewLine = null;
    target.mCreditLevelTagIv = null;
  }
}
