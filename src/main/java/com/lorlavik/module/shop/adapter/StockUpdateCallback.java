/*
 * Receives the status and type picked in the stock status dialog for one row of StockSkuAdapter
 * and writes them into that row's item. It then looks up the matching label, redraws the row's
 * radio state and records the item through upsertEntity.
 */
package com.lorlavik.module.shop.adapter;

import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSKUEntity;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;
import com.lorlavik.module.shop.ui.ShopGoodsInfoUpdateStockActivity;
import app.shop.ShopDialogs;

class StockUpdateCallback implements ShopDialogs.OnTypeSelectedListener {

    final StockSkuAdapter adapter;
    final StockSkuAdapter.StockSkuViewHolder holder;

    StockUpdateCallback(StockSkuAdapter adapter, StockSkuAdapter.StockSkuViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onTypeSelected(int status, String value) {
        // The position is read from the holder's tag when the choice arrives, not when the dialog
        // opened, so the item matches what the holder shows now; an empty slot ends the update.
        int pos = (int) holder.itemView.getTag(R.id.m_shop_tag_position_key);
        ShopGoodsInfoSKUEntity.SKUEntity item = adapter.getItem(pos);
        if (item == null) {
            return;
        }
        item.isLack = status;
        item.dealOrderType = value;

        // Same label lookup as applyStockStatus: the last string match wins, and no match keeps
        // the old label.
        for (StockStatusTypeEntity.Item item1 : ShopGoodsInfoUpdateStockActivity.stockStatusTypeList) {
            if(String.valueOf(item1.dealOrderType).equals(value)){
                item.dealOrderTypeStr = item1.dealOrderTypeStr;
            }
        }
        //刷新单选状态
        adapter.updateRadioState(holder, item);
        //将当前item存入List中
        adapter.upsertEntity(item);
    }
}
