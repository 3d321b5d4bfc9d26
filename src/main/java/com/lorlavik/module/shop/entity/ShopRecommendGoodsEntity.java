/*
 * Serializable page of recommended goods with one Item per goods entry; items are compared by
 * itemId alone.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 推荐商品实体
 */
public class ShopRecommendGoodsEntity extends BaseSerializable {
    public int pageCount;
    public List<Item> recordList;

    public static class Item extends BaseSerializable{
        public String itemId;
        public String indexImg;
        public String price;
        public String artNo;
        public String lack;//是否是缺货中的商品，1.是 0.否
        public String stockStatusStr;//现货/期货状态文字提示
        public String recommendId;
        public String recommendTypeName;//推荐的类型名称
        public String recommendTime;//推荐创建时间
        public String title;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Item)) return false;

            Item item = (Item) obj;

            // Two items are equal when their itemId values match or both are null. Price, image
            // and recommend type are ignored, so a copy with a different price still matches.
            return itemId != null ? itemId.equals(item.itemId) : item.itemId == null;
        }

        @Override
        public int hashCode() {
            // A null itemId hashes to 0, which keeps hashCode consistent with equals.
            return itemId != null ? itemId.hashCode() : 0;
        }
    }

}
