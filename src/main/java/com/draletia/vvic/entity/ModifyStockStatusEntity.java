/*
 * Holds a list of orders, each with buyer details, items carrying their own SKU lists, and a
 * separate _skuList_ of SKU entries. SkuListBean carries stock status, deal type, detail ids, and
 * its own _itemId_, _itemSn_, skuIndex, itemIndex and skuListSize fields.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ModifyStockStatusEntity {

    public List<OrderListBean> orderList;

    public static class OrderListBean {
        public String orderId;
        public String orderNo;
        public BuyerInfoBean buyerInfo;
        public List<ItemListBean> itemList;
        public List<SkuListBean> _skuList_;

        public static class BuyerInfoBean {

            public int userId;
            public String userName;
            public String userMobile;
        }

        public static class ItemListBean {

            public String itemId;
            public String itemSn;
            public List<SkuListBean> skuList;
        }

        public static class SkuListBean {

            public String skuId;
            public String size;
            public String color;
            /**
             * Starts at -1 rather than the int default 0, so an entry whose stock status was never
             * set differs from one set to 0.
             */
            public int stockStatus = -1;
            public int dealOrderType;
            public String dealOrderTypeStr;
            public String stockStatusStr;
            public List<String> orderDetailsIds;
            public String _itemId_;
            public String _itemSn_;
            public int skuIndex;
            public int itemIndex;
            public int skuListSize;
        }
    }
}
