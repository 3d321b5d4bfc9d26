/*
 * Request to place an order for a customer: a user id, two addresses, edited prices and item
 * quantities. Price edits live in editData.goodsData.discountDetails, one per SKU. Quantities are
 * in itemNumData, where each entry is matched to its SKU through itemData.
 */
package com.draletia.vvic.entity.req;

import com.draletia.vvic.entity.ShipAddressEntity;

import java.io.Serializable;
import java.util.List;

public class ProxyOrderRequestEntity {

    public String userId;
    /**
     * 客户默认地址
     */
    public ShipAddressEntity            shipAddress;
    /**
     * 订单编辑数据
     */
    public EditData                     editData;
    /**
     * 商品数据
     */
    public List<ItemNumData>            itemNumData;
    /**
     * 下单P端地址
     */
    public ShipAddressEntity            consigneeAddress;

    public static class EditData {
        public GoodsData                      goodsData;//商品金额信息
        public String                         totalAmount;//总订单价格
    }

    public static class GoodsData implements Serializable {
        public String                         totalAmount;//总商品金额
        public List<DiscountDetail>           discountDetails;//折扣明细
    }

    public static class DiscountDetail implements Serializable {
        public String                         editPrice;//价格（修改后的价格）
        public String                         skuId;

        /**
         * Two details are equal when their skuId strings match, whatever their editPrice. This
         * lets list lookups such as contains or indexOf find the entry for a SKU even after its
         * price was edited. skuId must not be null on the receiver, or the equals call throws.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof DiscountDetail)) {
                return false;
            }
            DiscountDetail target = (DiscountDetail) obj;
            return skuId.equals(target.skuId);
        }
    }

    public static class ItemNumData {
        /**
         * itemNum holds the quantity as a string, not as a number.
         */
        public String                         itemNum;//数量
        public ItemData                       itemData;
    }

    public static class ItemData {
        public String                         itemId;//商品id
        public String                         skuId;//商品skuId
    }
}
