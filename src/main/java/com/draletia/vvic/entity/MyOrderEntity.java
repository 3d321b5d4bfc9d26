/*
 * Holds one page of orders, each Order carrying amounts and fees as strings, status codes, button
 * flags, item lines, services, packaging, quality checks and delivery records. Order identity
 * rests only on orderId, so list and set lookups treat two orders with the same id as one. Item
 * lines may carry MergeEntity data; ValueAddedServiceEntity, OrderDeliveryList and
 * UnusualGoodsEntity are nested value types used by Order.
 */
package com.draletia.vvic.entity;

import java.util.List;
import java.util.Objects;

public class MyOrderEntity {

    public int currentPage;
    public int pageSize;
    public long recordCount;
    public int pageCount;
    public List<Order> recordList;


    public static class Order {

        public String orderId;
        public String orderNo;
        public int orderType;
        public int orderStatus;
        public int orderItemNum;
        /**
         * Money values in Order are Strings, not numbers, so callers parse them before doing
         * arithmetic.
         */
        public String orderAmount;
        public String consignee;
        public String tel;
        public String mobile;
        public String address;
        public String cityMarketCode;
        public String cityMarketId;
        public String expressFee;
        public String serviceFee;
        public String orderRecTips;
        public String purchaseFee;
        public String packingFee;
        public String handlingFee;
        public String discountAmount;
        public String receivableAmount;
        public String createTime;
        public String deliveryTime;
        public String giftFee;
        public String promotionTips;
        public String checkQualityFee;
        public String refundButtonTips;
        public int refundFlag;
        public int applyForReturn;
        public int showAddToCart;
        public int reminderType;
        public int cancelButton = 0;
        public int refundButton = 0;
        public int cancelItemButton = 0;
        public long payCountdownTime;
        public boolean isPick;
        public String pickAddress;
        public int cancelNum;
        public boolean showHasDeliveryTips;
        /**
         * Reuses nested types from SubmitOrderInfoEntity for quality check and packaging lists, so
         * changes there alter this shape too.
         */
        public List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> checkQualityList;
        public List<UnusualGoodsEntity> unusualGoodsList;
        /**
         * itemList and orderDetails share the Item type but are separate lists.
         */
        public List<Item> itemList;
        public List<Item> orderDetails;
        public List<SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity> packagingList;
        public EvaluationInfoVoEntity evaluationInfoVo;
        public List<ValueAddedServiceEntity> valueAddedList;
        public GoodsInStockInfoEntity goodsInStockInfo;

        /**
         * 标记最后更新的物流 对象
         */
        public String lastFulfillmentLog;
        /**
         * 发货数量
         */
        public String deliveryQuantitySituation;
        /**
         * 订单多个物流单对象
         */
        public List<OrderDeliveryList> orderDeliveryList;

        public String kuaidi100;

        /**
         * Starts true, so a new Order has this flag set until code clears it; it takes no part in
         * equals or hashCode.
         */
        public boolean _selectBatchPayment = true;

        //延期发货的时间
        public String delayDays;

        /**
         * Two orders are equal when orderId matches, null matching null, whatever their other
         * fields; for example two Order objects with orderId "A" but different statuses are equal,
         * so List.contains or remove treats them as the same order.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Order)) return false;
            Order order = (Order) o;
            return Objects.equals(orderId, order.orderId);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: depends only on orderId and is 0 when it is null, so all
            // id-less orders share one hash and also compare equal.
            return orderId != null ? orderId.hashCode() : 0;
        }


        public String expressNo;

        public String expressCode;

        public String expressName; //:快递名称
        /**
         * 快递对应的中文
         */
        public String expressCodeValue;
        /**
         * 售后截止倒计时
         */
        public long endTime;
    }

    /**
     * One order line: ids, name, count as an int, price and SKU strings, status ints, and optional
     * merge data.
     */
    public static class Item {
        /**
         * 交易快照 - 订单明细id
         */
        public String orderDetailsId;
        /**
         * 商品ID
         */
        public String itemId;
        public String itemImg;
        public String itemSn;
        /**
         * 商品名称
         */
        public String itemName;
        /**
         * 商品数量
         */
        public int itemNum;
        /**
         * 购买价格
         */
        public String itemPrice;
        /**
         * 规格尺寸
         */
        public String skuSize;
        /**
         * 规格颜色
         */
        public String skuColor;
        public int item_type;
        /**
         * 订单卖家侧被提交了缺货 item_lack
         */
        public int is_lack;
        public int deliveryStatus;
        /**
         * 交易快照 - 商品sku
         */
        public String skuId;
        public String deliveryDateTips;
        public int addToCart;
        public int lackReason;
        public String subjectId;
        public String subjectName;
        /**
         * 未发货原因提示
         */
        public String refundButton;
        /**
         * 搭配价
         */
        public String skuPrice;

        /**
         * Null unless set; holds an item id with min and bought counts and a stamp, all as
         * strings.
         */
        public MergeEntity mergeData;
    }


    public static class MergeEntity {

        public String itemId;
        public String numMin;
        public String numBought;
        public String liveStamp;

    }

    /**
     * Order.goodsInStockInfo uses GoodsInStockInfoEntity, a different type from this bean.
     */
    public static class GoodsInStockInfoBean {

        public int goodsInStock;
        public String goodsInStockDate;
        public String goodsInStockTip;

    }

    /**
     * One value-added service on an order; every field is a String except num, so amounts need
     * parsing before arithmetic.
     */
    public static class ValueAddedServiceEntity {

        /**
         * 服务费用接口路由地址
         */
        public String serviceId;

        /**
         * 服务地址getway地址
         */
        public String productCode;

        /**
         * 服务名称
         */
        public String productName;

        /**
         * 服务图片
         */
        public String productImg;

        /**
         * 服务数量
         */
        public int num;

        /**
         * 服务总额
         */
        public String totalAmount;

        /**
         * 服务单价
         */
        public String price;

        /**
         * 是否查询进入服务列表（是否含有子服务项）
         */
        public String type;

        /**
         * 服务的增值服务id
         */
        public String advancedId;

        /**
         * 订单id
         */
        public String orderId;

        /**
         * 是否有商品由此字段判断是否需要特殊处理
         */
        public String status;

        /**
         * 城批商id
         */
        public String cityMarketId;

        /**
         * 城批商名称
         */
        public String cityMarketName;
    }

    /**
     * One delivery record for an order: an int delivery type and its tracking number.
     */
    public static class OrderDeliveryList {
        public int deliveryType;
        //物流单号
        public String deliveryNum;



    }

    /**
     * Abnormal-goods entry pairing an int type code with its display name.
     */
    public static class UnusualGoodsEntity {
        /**
         * 异常类型1无货或缺货2已发货3已签收
         */
        public int unusualType;
        public String unusualName;
    }


}
