/*
 * Renders one tier of a product's ladder pricing per row. The currency symbol is set on the price
 * view before the unit price is bound through PriceDisplayHelper, and the quantity text arrives
 * already formatted in the entity.
 */
package com.draletia.vvic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;

public class LadderPriceAdapter extends BaseQuickAdapter<ProductDetailEntity.LadderPriceRuleEntity, BaseViewHolder> {

    public LadderPriceAdapter() {
        super(R.layout.detail_ladder_price_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.LadderPriceRuleEntity item) {
        GoodsPriceView goodsPriceView = helper.getView(R.id.goods_price_view);
        goodsPriceView.setCurrencySymbol(item.currencySymbol);
        PriceDisplayHelper.bindPrice(item.unitPrice, goodsPriceView);
        helper.setText(R.id.tv_count, item.formatNumStr);
    }

}
