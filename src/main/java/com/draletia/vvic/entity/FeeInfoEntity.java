package com.draletia.vvic.entity;

import java.util.List;

/**
 * Freight refund is freight × returned count / item count, for example 1000 × 2 / 4 = 500 fen. The
 * paid amount is, for example, (5000 + 1000) − (500 + 0) = 5500 fen.
 */
public class FeeInfoEntity {
    /*        正常售后的具体解释
        改运费（仅退运费）：商家同意，可以直接退运费的最高值。在App上客户收到的退款，为商家同意的金额，而非申请金额。
        退商品（退商品及运费）
            商品的退款，为客户与商家协商确定的金额。同意的范围在客户下单时的商品数字到商家可编辑的商品数字之间。
            运费的退款，按照退款商品数目与订单中包含该商品项总数的比值相乘得到退款运费。客户在App上收到的退款为商家同意的退款金额。
    
        原始金额（商家减免前，单位分）
            平台优惠：满减券
            商家优惠：优惠券、批量优惠
        商家可编辑（单位分）
            客户可以要求退款的最高金额计算方式：原始金额-平台优惠。退款申请时，系统默认为商家可编辑，客户可要求退款的最高金额
        实际金额（已支付，单位分）
            实付金额（元）=（商品总金额+运费）-（商品优惠+运费优惠）*/
    //退款金额相关
    public FeeData feeData;

    //快递相关
    public ExpressData expressData;


    //商品相关
    public List<GoodsData> goodsData;
    /**
     * orderNo and orderId are separate fields, so do not swap them.
     */
    public String orderNo;

    public String orderId;

    public String consigneeAddress;

    /*退款费用相关的*/
    public static class FeeData {
        //已退金额  //退款金额(已退)   单位分
        //已支付   //该售后最终退款金额
        public String returnAmount;

        //实际金额
        public ActualFeeData actualFeeData;

        //原始金额
        public OriginFeeData originFeeData;

        //可编辑金额
        public EditFeeData editFeeData;
    }

    //实际金额
    public static class ActualFeeData {
        /**
         * All amounts are strings in fen, for example "2500" is 25.00 yuan.
         */
        public String totalAmount;//金额
        public String expressAmount;//金额
        public String goodsAmount;//金额
    }

    //原始金额
    public static class OriginFeeData {

        /**
         * Amounts before merchant reductions, in fen.
         */
        public String totalAmount;//金额
        public String expressAmount;//金额
        public String goodsAmount;//金额
    }

    //可编辑金额
    public static class EditFeeData {

        /**
         * The editable cap is original minus platform discount, for example 3000 − 500 = 2500 fen.
         */
        public String totalAmount;//金额
        public String expressAmount;//金额
        public String goodsAmount;//金额
    }

    //运费相关
    public static class ExpressData {
        //实际 已支付
        public String actualPrice;//金额  2500
        //可编辑 商品价格
        public String maxEditPrice;//金额  2400
        //原始金额
        public String originPrice;//金额  2400
    }

    //商品相关
    public static class GoodsData {
        //金额，单位分
        public String unitPrice;
        /**
         * num is a String count, so parse it before multiplying by unitPrice.
         */
        public String num;
        //可编辑的商品金额 单位分
        public String maxEditPrice;

        //原始金额

        public String originPrice;

        //实付金额
        public String paidPrice;

        //总金额
        public String totalPrice;

        //商品skuid
        public String skuId;

        //商品颜色
        public String color;

        //商品尺码
        public String size;

        //商品artNo
        public String artNo;
    }
}
