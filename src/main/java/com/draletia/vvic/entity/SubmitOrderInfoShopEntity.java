/*
 * Shop-cart order confirmation: orders grouped by shop, each with shop, express and amount data
 * plus cart rows, and a separate list of invalid cart rows. Reuses OrderTypeEntity.Detail and
 * SubmitOrderInfoEntity.ShopCartNotice.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SubmitOrderInfoShopEntity {

    public boolean verify;
    public OrderTypeEntity.Detail orderTypeData;
    public String amount;//专题购物车总金额
    public SubmitOrderInfoEntity.ShopCartNotice shopCartNotice;
    public List<OrderListBean> orderList;
    public List<InvalidCartsBean> invalidCarts;

    public static class OrderListBean {

        public ShopDataBean shopData;
        public ExpressDataBean expressData;
        public String goodsAmount;//商品标价
        public String discountAmount;//已省金额
        public String skuCount;//商品总数
        public List<CartListBean> cartList;
        /**
         * _skuList_ holds OrderSkuEntity values beside cartList, and nothing in this class keeps
         * the two lists in step.
         */
        public List<OrderSkuEntity> _skuList_;

        public static class ShopDataBean {

            public String name;
            public String id;
        }

        public static class ExpressDataBean {

            public String name;
            public String amount;
        }

        public static class CartListBean {

            public String discountAmount;
            public String itemSn;
            public String imgUrl;
            public String price;
            public String itemName;
            public String skuId;
            public String color;
            /**
             * Quantities such as skuNum and skuCount are strings and must be parsed for
             * arithmetic.
             */
            public String skuNum;//sku购买数量
            public String size;
            public String id;
        }
    }

    /**
     * Mirrors CartListBean without color, size and discountAmount, and adds discountPrice.
     */
    public static class InvalidCartsBean {
        public String itemSn;
        public String imgUrl;
        public String price;
        public String discountPrice;
        public String itemName;
        public String skuId;
        public String skuNum;
        public String id;
    }


}
