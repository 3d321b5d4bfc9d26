/*
 * Copies the views of one ranking row into a RankingListAdapter.Holder, and later releases them.
 * bind looks up each required view by id in the source and casts it to the type of the matching
 * field before assigning it. unbind sets the same nine fields to null, so the holder no longer
 * references its views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.AutoTextView;
import com.draletia.vvic.R;

/**
 * T is bounded by Holder, so every field written here exists on the target. ButterKnife.bind in
 * the Holder constructor runs this binder with the row view as the source.
 */
public class RankingListAdapter$Holder$$ViewBinder<T extends RankingListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, and the quoted field
    // name appears in that error. A layout that lacks any of these ids therefore stops binding at
    // that field.
    view = finder.findRequiredView(source, R.id.iv_number_bg, "field 'mNumberBgIv'");
    target.mNumberBgIv = finder.castView(view, R.id.iv_number_bg, "field 'mNumberBgIv'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'");
    target.mNumberTv = finder.castView(view, R.id.tv_number, "field 'mNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
    target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'");
    target.mStatusIv = finder.castView(view, R.id.iv_status, "field 'mStatusIv'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'mSaleTv'");
    target.mSaleTv = finder.castView(view, R.id.tv_sale, "field 'mSaleTv'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv'");
    target.mUploadTv = finder.castView(view, R.id.tv_upload, "field 'mUploadTv'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
    view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    target.mBlackListShopNameTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
  }

  @Override 
  public void unbind(T target) {
    target.mNumberBgIv = null;
    target.mNumberTv = null;
    target.mShopNameTv = null;
    target.mMarketTv = null;
    target.mStatusIv = null;
    target.mSaleTv = null;
    target.mUploadTv = null;
    target.mItemLayout = null;
    target.mBlackListShopNameTv = null;
  }
}
