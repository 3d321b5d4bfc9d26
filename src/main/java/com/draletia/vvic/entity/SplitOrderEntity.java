/*
 * Holds order-check data for a cart split into orders: valid and invalid order lists, addresses,
 * totals, coupons, risk prompts, notices and the same-style switches. Each Order combines response
 * fields (shop, amounts, fees, address, SKUs and the purchase, delivery, value-added, packing and
 * quality-check services on offer) with fields chosen or computed locally, marked by an underscore
 * or orderCheck prefix. Every type here implements Serializable, so serializing an instance also
 * needs every referenced type to be serializable.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class SplitOrderEntity implements Serializable{
    public String orderSplitReason;
    public List<Order> orderList;

    public OrderTypeEntity.Detail orderTypeData;
    /**
     * invalidCarts uses the Order type, not InvalidCartsBean.
     */
    public List<Order> invalidCarts;
    public List<ReceiptAddressEntity> addressList;
    /**
     * allOrderTotal is a float total, while allOrderAmount is an int.
     */
    public float allOrderTotal;
    public int allOrderAmount;
    public String invalidCount; // 失效列表件数


    // 是否支持同款下单
    public boolean supportSameStyleOrderFlag;


    /**
     * There are separate risk prompts for single-vendor and multi-vendor orders, and they pair
     * with multiVendorFlag, which marks single-shop versus multi-shop.
     */
    public String singleVendorRiskWarningPrompt;
    public String multiVendorRiskWarningPrompt;
    public List<SubmitOrderInfoEntity.Coupon> coupons;

    public boolean multiVendorFlag; //单店/多店标识

    /**
     * These coupon fields use the underscore prefix, like the locally set Order fields: one list
     * for express and one coupon for the quality-check fee.
     */
    public List<SubmitOrderInfoEntity.Coupon> _couponListForExpress;
    public SubmitOrderInfoEntity.Coupon _couponForCheckQualityFee;

    //按钮左下角的提示
    public String notice;

    // true -> 开启，false -> 关闭
    public boolean userSameStyleOrderSwitchFlag; // 是否开启同款分单
    public boolean verify;


    public OrderCancelRuleNotice orderCancelRuleNotice; // 商家取消订单提示

    public SubmitOrderInfoEntity.ShopCartNotice shopCartNotice;
    public SubmitOrderInfoEntity.ExpressPromotionEntity expressPromotion;

    public static class OrderCancelRuleNotice implements Serializable{
        public String linkUrl;
        public String noticeText;
        public String noticeTitle;
        public String redText;
        /**
         * returnPolicy is an int flag, not a boolean.
         */
        public int returnPolicy; // 是否显示按钮
    }

    public static class Order implements Serializable {
        public String shopName;
        public String outOrderNo; // 外层订单号
        public int cityMarketId;
        public String cityMarketSource;
        /**
         * orderAmount is an int, while orderTotal and the fee sums are floats and
         * nationalReductionExpressFee is a string.
         */
        public int orderAmount;
        // 价格
        public float orderTotal; // 基础价格合计
        public float orderSumFee;
        public ServiceFee serviceFee; // 服务费用
        public String nationalReductionExpressFee;
        public ItemPriceData itemPriceData; // 商品合计内部数据价格
        public float orderServiceFee; // 服务费用合计
        public float orderQualityServiceFee;
        public String orderQualityServiceName;
        public ReceiptAddressEntity addressData;    //地址
        public GoodsInStockInfoEntity goodsInStockInfo;


        public SendArea sendArea;

        //“是否已选择检查质量服务”
        public boolean _showQCServiceChoose = false;

        // 新疆地区标识 (0:其他 1:新疆地区)
        public boolean nationalFlag = false;

        // 最后对应的列表数据
        public List<OrderSkuEntity> skuList;

        // 是否大图展示
        public boolean _expandInvalid = true;

        // 以下参数不从接口获取，是本地选中后计算保存的
        public int _selectedExpressPromotionType;
        /**
         * _userVipDiscount and the other local float fields stay 0 until the order's selections
         * are computed.
         */
        public float _userVipDiscount ;
        public SubmitOrderInfoEntity.Coupon _higherQCServiceCoupon; // 当前选择的平台券
        public DeliveryTimeServiceEntity.DeliveryTimeEntity orderCheckDeliveryTimeEntity; // 当前选择的配送时间
        public ExpressOfShopCartEntity.Express orderCheckExpressEntity; // 当前的物流
        public List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> orderCheckValueAddedServiceList; // 当前选择的增值服务
        public SubmitOrderInfoEntity.PurchaseServiceEntity.PurchaseEntity _selectedPurchaseService;
        public SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity orderCheckPackingEntity; // 当前的包装
        public float _selectedValueAddedServiceFee ;
        public SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity orderCheckQualityEntity;
        public float _ssoOrderDifference ;
        public float orderCheckExpressFee; // 大的物流运费
        public SubmitOrderInfoEntity.Coupon orderCheckCoupon;


        /**
         * These service blocks hold the options offered by the response; the orderCheck and
         * _selected fields above hold the chosen entry from each block.
         */
        public SubmitOrderInfoEntity.PurchaseServiceEntity purchaseService;
        public SubmitOrderInfoEntity.DeliveryServiceEntity deliveryService; // 配送方式 时效
        public SubmitOrderInfoEntity.ValueAddedServiceEntity valueAddedService; // 增值服务
        public SubmitOrderInfoEntity.PackageServiceEntity advancePackingService; //预选包装
        public SubmitOrderInfoEntity.CheckQualityServiceEntity checkQualityService; // 质检 VIP 包装 等服务
    }
    public static class SendArea implements Serializable{
        public String sendAreaName;
        public String sendAreaType;
    }
    public static class ServiceFee implements Serializable{
        public String percent;
        public String price;
    }
    /**
     * A flat row for an invalid cart line, with quantity and price kept as strings.
     */
    public static class InvalidCartsBean implements Serializable{

        public String itemId;
        public String title;
        public String artNo;//货号
        public String size;//尺码
        public String amount;//数量
        public String color;//颜色
        public String cartId;//购物车Id
        public String skuId;
        public String price;//价格
        public String image;

    }

    /**
     * 订单检查商品价格相关
     */
    public static class ItemPriceData implements Serializable {
        /**
         * All three price figures are strings.
         */
        public String totalAmount;
        public String activityReductionAmount;
        public String vipReductionAmount;
    }
}
