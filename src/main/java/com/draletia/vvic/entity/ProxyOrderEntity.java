/*
 * Holds a proxy-order confirmation: the delivery address, the goods grouped by item with per-SKU
 * detail lines, the express services with a fee, and the amounts as strings. Submit holds the
 * order and payment numbers returned on submission. Detail.filling copies a chosen SKU into a
 * detail line. The equals overrides on GroupDetailData and Detail let lists of them be searched by
 * item id and by SKU id.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class ProxyOrderEntity {

    public AddressData addressData;
    public List<GroupDetailData> groupDetailData;
    public ShipServiceData shipServiceData;
    public String itemNum;
    /**
     * 商品原价
     **/
    public String originAmount;
    /**
     * The amounts are strings, so any sum or comparison has to parse them first.
     */
    public String totalAmount;
    public String promotionAmount;

    public static class Submit {
        public String orderNo;
        public String payNo;
    }

    public static class AddressData implements Serializable {
        public String name;
        public String consigneeName;
        public int countryId;
        public String country;
        public String province;
        public int provinceId;
        public int cityId;
        public String city;
        public int areaId;
        public String area;
        public String mobile;
        public String consigneeMobile;
        public String address;
    }

    public static class ShipServiceData {
        public List<ExpressService> expressService;
        public String feeAmount;
    }

    public static class ExpressService {
        public String id;
        public String name;
        public String price;
        public boolean select;
    }

    public static class GroupDetailData {
        public String itemId;
        public String artNo;
        public List<Detail> detailList;

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof GroupDetailData) {
                // Groups match on itemId alone. This object's itemId must be non-null or the call
                // throws NullPointerException, and any other type falls back to identity.
                return itemId.equals(((GroupDetailData) obj).itemId);
            }
            return super.equals(obj);
        }
    }

    public static class Detail {
        public String itemId;
        public String itemName;
        public String itemImg;
        public String skuId;
        public String color;
        public String size;
        public String unitPrice;
        public String editPrice;
        public String num;
        public String flag;
        public int _index;
        public int invalidStatus;

        /**
         * @param sku 数据源
         */
        public void filling(SAASSelectProductSkuEntity sku) {
            // Only the item id, colour, size, SKU id, price and quantity are set. The name, image,
            // edited price, flag, _index and invalidStatus keep whatever they held before.
            this.itemId = sku.itemId;
            this.color = sku.color;
            this.size = sku.size;
            this.skuId = sku.id;//商品属性 skuId 进行赋值
            this.unitPrice = sku.customerLevelPrice;
            // The count is turned into text, so 3 becomes "3".
            this.num = String.valueOf(sku.count);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof Detail) {
                // Lines match on skuId alone, so two lines for the same SKU compare equal whatever
                // their quantity. This object's skuId must be non-null.
                return skuId.equals(((Detail) obj).skuId);
            }
            return super.equals(obj);
        }
    }
}
