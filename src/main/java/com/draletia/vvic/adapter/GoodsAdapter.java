/*
 * Renders a coupon's goods with the nup_goods_item layout. Each row shows either the item's price
 * or a log-in-to-check-price text, depending on PriceDisplayHelper.isPriceShown, and loads the
 * item's index image with Glide into a square image view.
 */
package com.draletia.vvic.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HomeEntity;

public class GoodsAdapter extends BaseQuickAdapter<HomeEntity.CouponInfo.Goods, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.nup_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.CouponInfo.Goods item) {
        SquareImageView ivGoods = helper.getView(R.id.iv_goods);
        // The check runs on every bind, so a change in price visibility shows up the next time a
        // row is refreshed.
        if (PriceDisplayHelper.isPriceShown()) {
            helper.setText(R.id.tv_price, "包邮价 ¥" + item.price);
        } else {
            helper.setText(R.id.tv_price, getContext().getString(R.string.lib_ui_vvic_check_price_by_login));
        }
        String url = DensityUtils.getImageUrl(0, item.indexImageUrl);
        Glide.with(ivGoods.getContext())
                .load(url)
                .into(ivGoods);
    }
}
