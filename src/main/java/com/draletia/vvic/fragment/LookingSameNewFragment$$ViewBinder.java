/*
 * Binds the fragment's annotated view fields to views found in the inflated layout, and releases
 * them again. For each field, bind looks up the required id in the source and, for every field
 * except two plain View ones, casts the view to the field's declared type. unbind sets the same
 * fifteen fields back to null, so the views can be released once the fragment's view is gone.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class LookingSameNewFragment$$ViewBinder<T extends LookingSameNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the field description, so a layout that lacks one of these ids fails at
   * bind time with the field named in the message, not later with a null view. The cast target
   * comes from the type of the assigned field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mSrcIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_src, "field 'mSrcIv'"), R.id.iv_src, "field 'mSrcIv'");
    target.mSrcTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_src_title, "field 'mSrcTitleTv'"), R.id.tv_src_title, "field 'mSrcTitleTv'");
    target.mSrcShopNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_src_shop_name, "field 'mSrcShopNameTv'"), R.id.tv_src_shop_name, "field 'mSrcShopNameTv'");
    target.mGoodsPriceView = finder.castView((View) finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'"), R.id.goods_price_view, "field 'mGoodsPriceView'");
    target.mPullToRefreshRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mVVICStateView = finder.castView((View) finder.findRequiredView(source, R.id.vvic_f_state_view, "field 'mVVICStateView'"), R.id.vvic_f_state_view, "field 'mVVICStateView'");
    // mToTopView and mTabLayout are declared as plain View, so the found view is assigned without
    // castView; the same holds for the tab line below.
    target.mToTopView = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mSrcLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_src, "field 'mSrcLayout'"), R.id.rl_src, "field 'mSrcLayout'");
    target.mTabLayout = finder.findRequiredView(source, R.id.tab, "field 'mTabLayout'");
    target.mLookingSameTypeLL = finder.castView((View) finder.findRequiredView(source, R.id.ll_looking_same_type, "field 'mLookingSameTypeLL'"), R.id.ll_looking_same_type, "field 'mLookingSameTypeLL'");
    target.mFilterMenuLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'"), R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    target.mBlackListTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_blacklist, "field 'mBlackListTv'"), R.id.tv_blacklist, "field 'mBlackListTv'");
    target.mCollectTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_collect, "field 'mCollectTv'"), R.id.tv_collect, "field 'mCollectTv'");
    target.mCollectIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_collect, "field 'mCollectIv'"), R.id.iv_collect, "field 'mCollectIv'");
    target.mCollectionLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_collect, "field 'mCollectionLayout'"), R.id.ll_collect, "field 'mCollectionLayout'");
  }

  /**
   * Clears exactly the fields set in bind. Any field later added to bind needs a matching line
   * here, or the fragment keeps a reference to a view it no longer uses.
   */
  @Override
  public void unbind(T target) {
    target.mSrcIv = null;
    target.mSrcTitleTv = null;
    target.mSrcShopNameTv = null;
    target.mGoodsPriceView = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mToTopView = null;
    target.mSrcLayout = null;
    target.mTabLayout = null;
    target.mLookingSameTypeLL = null;
    target.mFilterMenuLayout = null;
    target.mBlackListTv = null;
    target.mCollectTv = null;
    target.mCollectIv = null;
    target.mCollectionLayout = null;
  }
}
