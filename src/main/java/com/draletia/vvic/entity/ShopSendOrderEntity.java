/*
 * Holds one page of a shop's goods-purchase orders. Each order carries buttons, an amount, a delay
 * tag, either a virtual detail block or a goods list, and SKU rows. Fields whose names start and
 * end with an underscore are not read from the response but set locally. When orders are flattened
 * into one list, each goods and SKU row stores its order's index, whether it ends its goods or
 * order, a selected quantity, and the order's buttons and id. Indexes start at -1 until assigned.
 */
package com.draletia.vvic.entity;

import java.util.List;

// 本来在创建订单的时候就需要将那些商品的字段区分出来  如果只有5个字段，可以通过全部字段+设置int下标 +订单号下标；，不过orderid下是我下标，无法保存，只能将_orderIndex_提出来
public class ShopSendOrderEntity {
    public static class ButtonItem{
        public String displayName;
        public int type;
    }
    public static class SkuDetailData{
        public String skuColor;
        public String skuSize;
        public String skuId;
        public int skuNum;
        /**
         * skuPrice is a float, while the order's amount is a string.
         */
        public float skuPrice;

        // 不获取这个字段，通过自己创建列表保存的
        public int _orderIndex_ = -1;
        // 保存的当前第几个下标
        public boolean _isLastInGoods_ = false;
        public boolean _isLastInOrder_ = false;
        // 选中的数量， 只针对订单列表里面，其他地方可以不用
        public int _skuNumSel_;
        // 针对订单的按钮
        public List<ButtonItem> _buttonList_;
        // 保存订单ID
        public String _orderId_;

    }

    public static class GoodsData {
        public String itemImg;
        public String itemName;
        public String itemId;
        public String itemSn;
        public String tag;
        public List<SkuDetailData> skuList;

        // 不获取这个字段，通过自己创建列表保存的
        public int _orderIndex_ = -1;

    }
    public static class Order {
        // 按钮列表
        public List<ButtonItem> buttonList;
        // 商品金额
        public String amount;
        // 延迟发货标签: 0->无延迟发货；1->有延迟发货
        public int delayTag;
        // 虚拟订单才有，有数据的时候才有
        public DetailData detailData;
        // 商品订单才有
        public List<GoodsData> itemList;
        // 订单ID
        public String orderId;
        // 订单号
        public String orderNo;
        public int shopOrderStatus;
        // 有效SKU数量->可删除
        public int validSkuCount;

        // 不获取这个字段，通过自己创建列表保存的
        public boolean _isCheck_ = false;
        public int _orderIndex_ = -1;

    }
    public static class  DetailItem{
        public String itemImg;
        public String itemName;
        public String itemSn;
        public int skuNum;
    }
    public static class DetailData{
        public List<DetailItem> list;
        public int totalCount;
    }
    public int currentPage;
    public int pageCount;
    public long recordCount;
    public int pageSize;
    public List<Order> recordList;
}
