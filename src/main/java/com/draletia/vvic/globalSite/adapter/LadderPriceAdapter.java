/*
 * Renders ladder price rules as rows through BaseQuickAdapter, which calls convert once for each
 * rule. Each row shows the rule's unit price in a GoodsPriceView and its formatted quantity, and
 * the price colour depends on the rule's _isSelected_ flag.
 */
package com.draletia.vvic.globalSite.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;

public class LadderPriceAdapter extends BaseQuickAdapter<ProductDetailEntity.LadderPriceRuleEntity,BaseViewHolder> {
    public LadderPriceAdapter() {
        super(R.layout.dialog_global_sku_attrs_ladder_price_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.LadderPriceRuleEntity item) {
        GoodsPriceView priceView = helper.getView(R.id.goods_price_view);
        // The colour is set on every bind, selected or not, so a recycled row never keeps the
        // previous rule's colour.
        priceView.setPriceTextColor(ContextCompat.getColor(getContext(), item._isSelected_ ? R.color.login_sms_code_btn_enable : R.color.login_sms_code_btn_unable));
        PriceDisplayHelper.bindPriceNoLogin(item.unitPrice, priceView, "???");
        helper.setText(R.id.tv_count, item.formatNumStr);
    }
}
