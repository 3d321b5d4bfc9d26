/*
 * Serializable list of SKU rows for goods details. Each SKU carries size, color, prices and
 * stock-status fields and is identified by its id.
 */
package com.lorlavik.module.shop.entity;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 商品详情sku实体
 */
public class ShopGoodsInfoSKUEntity extends BaseSerializable {

    public List<SKUEntity> list;

    public static class SKUEntity extends BaseSerializable{
        public long id;
        public String size;//尺码
        public String color;//颜色
        public long itemId;//商品id
        public String price;//商品价格
        public String discountPrice;

        /**
         * 是否是同步库存：1 是 0 否
         */
        public int isLack;

        public String dealOrderType;//库存状态code 发货时间

        /**
         * 库存状态 发货时间
         */
        public String dealOrderTypeStr;

        public String stockStatusStr;

        /**
         * 发货类型商品是否逾期：true.已逾期 false.未逾期
         */
        public boolean dealOrderOverdueFlag;


        //重写equals方法。对比ID值
        @Override
        public boolean equals(@Nullable Object obj) {
            // Another SKUEntity is equal when the ids match, regardless of size, color or price,
            // so two rows with id 5 count as one element in a set.
            if (obj instanceof SKUEntity){
                SKUEntity s = (SKUEntity) obj;
                return s.id== this.id;
            }
            // Anything that is not an SKUEntity, including null, falls back to the superclass
            // equals.
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Hashes the long id with Long.hashCode so the hash agrees with the id-only equals.
            return Long.hashCode(id);
        }
    }

}
