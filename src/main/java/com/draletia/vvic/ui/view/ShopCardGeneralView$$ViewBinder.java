/*
 * Implements ButterKnife's ViewBinder for ShopCardGeneralView. bind resolves fourteen required
 * children by id and assigns them to the target's fields, casting every one except the root. It
 * also routes clicks on the root layout and the follow icon to the target's onViewClick. unbind
 * sets the same fourteen fields back to null. Any missing id makes findRequiredView fail, so the
 * layout must contain all of them.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopCardGeneralView$$ViewBinder<T extends ShopCardGeneralView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This local variable is reused for the two children that get both a field and a click
        // listener.
        View view;
        // The root field is typed View, so the found view is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.ll_root_view, "field 'llRootView' and method 'onViewClick'");
        target.llRootView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot
        // trigger onViewClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.mShopNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mStrengthIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_slzz, "field 'mStrengthIv'"), R.id.iv_slzz, "field 'mStrengthIv'");
        target.mGoldIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'"), R.id.iv_gold, "field 'mGoldIv'");
        target.mCooperateShopTagIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'"), R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'");
        target.rvGoodsImg = finder.castView((View) finder.findRequiredView(source, R.id.rv_goods_img, "field 'rvGoodsImg'"), R.id.rv_goods_img, "field 'rvGoodsImg'");
        target.mCategoryTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'"), R.id.tv_category, "field 'mCategoryTv'");
        target.mAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'"), R.id.tv_address, "field 'mAddressTv'");
        target.tvSlogan = finder.castView((View) finder.findRequiredView(source, R.id.tv_slogan, "field 'tvSlogan'"), R.id.tv_slogan, "field 'tvSlogan'");
        // The uncast view is kept so the listener can be set on it after the field gets its cast
        // ImageView.
        view = (View) finder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClick'");
        target.ivFollow = finder.castView(view, R.id.iv_follow, "field 'ivFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.mBlacklistTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_blacklist, "field 'mBlacklistTv'"), R.id.tv_blacklist, "field 'mBlacklistTv'");
        // Both credit rows are ShopCreditLevelView instances, resolved the same way as the plain
        // widgets.
        target.sclRealOrder = finder.castView((View) finder.findRequiredView(source, R.id.scl_real_order, "field 'sclRealOrder'"), R.id.scl_real_order, "field 'sclRealOrder'");
        target.sclSendGoods = finder.castView((View) finder.findRequiredView(source, R.id.scl_send_goods, "field 'sclSendGoods'"), R.id.scl_send_goods, "field 'sclSendGoods'");
        target.mCreditLevelTagIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_credit_shop_tag, "field 'mCreditLevelTagIv'"), R.id.iv_credit_shop_tag, "field 'mCreditLevelTagIv'");
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay on the root and
     * follow views.
     */
    @Override
    public void unbind(T target) {
        target.llRootView = null;
        target.mShopNameTv = null;
        target.mStrengthIv = null;
        target.mGoldIv = null;
        target.mCooperateShopTagIv = null;
        target.rvGoodsImg = null;
        target.mCategoryTv = null;
        target.mAddressTv = null;
        target.tvSlogan = null;
        target.ivFollow = null;
        target.mBlacklistTv = null;
        target.sclRealOrder = null;
        target.sclSendGoods = null;
        target.mCreditLevelTagIv = null;
    }
}
