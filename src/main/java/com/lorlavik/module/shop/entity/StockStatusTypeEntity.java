/*
 * Serializable stock-status dictionary: a date key plus items that map an int delivery-type code
 * to its display text, with items compared by code alone.
 */
package com.lorlavik.module.shop.entity;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 库存状态实体类
 */
public class StockStatusTypeEntity extends BaseSerializable {
    public String currentDate;//日分类key
    public List<Item> dealOrderTypeList;//日分类状态字典

    public static class Item extends BaseSerializable{
        public int dealOrderType;//日分类code 发货类型
        public String dealOrderTypeStr;//日分类text 发货时间

        public Item() {
        }

        /**
         * Builds an item from a code only; because equality ignores the text, it can be matched
         * against listed items.
         */
        public Item(int dealOrderType) {
            this.dealOrderType = dealOrderType;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Null goes to the superclass equals. Another Item matches on dealOrderType, so new
            // Item(3) equals a listed item with code 3 whatever its text.
            if (obj == null){
                return super.equals(obj);
            }else {
                if (obj instanceof Item){
                    Item item = (Item) obj;
                    return this.dealOrderType == item.dealOrderType;
                }else{
                    return super.equals(obj);
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the code itself as the hash, consistent with equals.
            return dealOrderType;
        }
    }

}
