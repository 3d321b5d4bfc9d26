/*
 * Binds ladder (tiered) price rules into rows of a BaseQuickAdapter. Each row shows a price and
 * the formatted quantity that goes with it. The rule flagged as selected is drawn in the enabled
 * color and the others in the unable color. Formatting of the price itself is handed to
 * PriceDisplayHelper.
 */
package com.draletia.vvic.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;

public class LadderPriceAdapter2 extends BaseQuickAdapter<ProductDetailEntity.LadderPriceRuleEntity, BaseViewHolder> {


    public LadderPriceAdapter2() {
        // The row layout is passed to the base adapter, which inflates it for every item.
        super(R.layout.dialog_sku_attrs_ladder_price_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.LadderPriceRuleEntity item) {
        GoodsPriceView goodsPriceView = helper.getView(R.id.goods_price_view);
        goodsPriceView.setCurrencySymbol(item.currencySymbol);
        goodsPriceView.setPriceTextColor(ContextCompat.getColor(getContext(), item._isSelected_ ?
                R.color.login_sms_code_btn_enable : R.color.login_sms_code_btn_unable));
        // PriceDisplayHelper decides how unitPrice is rendered in the view, after the currency
        // symbol and color have been set.
        PriceDisplayHelper.bindPrice(item.unitPrice, goodsPriceView);
        helper.setText(R.id.tv_count, item.formatNumStr);
    }
}
