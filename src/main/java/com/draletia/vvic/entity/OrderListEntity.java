/*
 * Holds order-level fields as public, mutable fields with no logic: cart ids, express choice,
 * branch, coupons and optional same-style substitute lists. Packing and coupon entries reuse
 * nested types from SubmitOrderInfoEntity. SameStyleSubmitBean groups substitute SKU entries under
 * one origin SKU.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class OrderListEntity {

    /**
     * cartIdList is a single String, not a list type, and its format is not set here.
     */
    public String cartIdList;
    public List<SubmitOrderInfoEntity.PackageAndValueAddedEntity> advancePackingList;
    public String orderType;
    public String outOrderNo;
    public String deliveryTime;
    public String expressFee;
    public String expressCode;
    public String expressId;
    public String expressName;
    public String expressType;
    public String batchId;
    public String branchName;
    public String branchCode;
    public String delayDays;


    //  是否展示合并运费
    public boolean multiVendorFlag;

    /**
     * Explicitly starts at 0, the same as the int default, so an instance that is never set
     * reports 0.
     */
    public int  selectedExpressPromotionType = 0;

    public String selectedLevelExpressReductionFee;
    //不合格订单标识
    public String checkQualityServiceId;
    //是否验货标识
    public String purchaseServiceId;

    public String expressBranchId;

    public List<SubmitOrderInfoEntity.Coupon> coupons;

    /**
     * Pairs one originSkuId with its SKU list; its multiVendorFlag is separate from the outer
     * field of the same name.
     */
    public static class SameStyleSubmitBean{

        public String originSkuId;
        public List<SKU> sameStyleSkuIdList;
        public boolean multiVendorFlag;

        public static class SKU{
            public String itemId;
            public String skuId;
            public String shipScore;
        }
    }

    public List<SameStyleSubmitBean> sameStyleSubmitList;
    //拆单要传的卡券和数量，如果不需要张贴为null
    public List<CardIdAmountEntity> cartIdNumList;


}
