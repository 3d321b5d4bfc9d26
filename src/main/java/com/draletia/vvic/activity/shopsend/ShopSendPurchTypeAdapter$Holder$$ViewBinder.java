/*
 * Binds the five views of a purchase-type row to the holder: the selection icon, the name and
 * description texts, the clickable background layout and the top layout. Each is found by id and
 * must exist. unbind sets all five fields back to null so the holder no longer refers to the row's
 * views.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendPurchTypeAdapter$Holder$$ViewBinder<T extends ShopSendPurchTypeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSelectIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'mSelectIv'"), R.id.iv_select, "field 'mSelectIv'");
    target.mPurchNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_purch_name, "field 'mPurchNameTv'"), R.id.tv_purch_name, "field 'mPurchNameTv'");
    target.mIntroduceTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_introduce, "field 'mIntroduceTv'"), R.id.tv_introduce, "field 'mIntroduceTv'");
    // mBgLayout has to be filled before the holder constructor attaches its click listener, and
    // the ButterKnife.bind call at the start of that constructor makes sure it is.
    target.mBgLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_background, "field 'mBgLayout'"), R.id.ll_background, "field 'mBgLayout'");
    target.mTopLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'mTopLayout'"), R.id.rl_top, "field 'mTopLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mSelectIv = null;
    target.mPurchNameTv = null;
    target.mIntroduceTv = null;
    target.mBgLayout = null;
    target.mTopLayout = null;
  }
}
