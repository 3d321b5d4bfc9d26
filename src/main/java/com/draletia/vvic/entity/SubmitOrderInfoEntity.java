/*
 * Order confirmation data: coupons, addresses and several service choices, each held as a list
 * plus default and recommended ids, along with fee, promotion and notice blocks. The outer class
 * and every nested class implement Serializable. Java serialization of a whole instance also needs
 * ReceiptAddressEntity and DeliveryTimeServiceEntity.DeliveryTimeEntity to be serializable. Coupon
 * defines its identity by name, id and key, and orders by localType.
 */
package com.draletia.vvic.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding or removing a field changes that value, and data serialized before the
 * change can then no longer be read.
 */
public class SubmitOrderInfoEntity implements Serializable {

    public boolean verify;
    public List<Coupon> coupons;
    public String notice;
    public List<ReceiptAddressEntity> addressList;
    public PackageServiceEntity advancePackingService;
    public ValueAddedServiceEntity valueAddedService;
    public CheckQualityServiceEntity checkQualityService;
    public PurchaseServiceEntity purchaseService;
    public DeliveryServiceEntity deliveryService;
    public String purchaseUnitFee;
    public ExpressPromotionEntity expressPromotion;
    public ShopCartNotice shopCartNotice;
    public ServiceFeeEntity serviceFee;


    public static class ServiceFeeEntity implements Serializable{
        public String price;
        public String percent;
    }

    public static class ExpressPromotionEntity implements Serializable {
        public int expressPromotionFuncAvailable;
        public String nationalReductionExpressFee;
        public String reductionExpressFeePeerOrder;
        public int currentUserLevel;
        public String nextUserLevel;
        public String userLevelNickName;
        public int haveReducatedAmount;
        public String nextLevelReducationAmount;
        public String highestLevelReducationAmount;



    }

    public static class ShopCartNotice implements Serializable {

        public String notice;
        public String urlTitle;
        public String linkUrl;

    }

    /**
     * Service blocks follow one pattern: a list of options, each with a feeId and an isCheck
     * selection flag, plus default and recommended ids as strings.
     */
    public static class PurchaseServiceEntity implements Serializable{
        public String recommendPurchaseId;
        public String defaultPurchaseId;
        public List<PurchaseEntity> purchaseList;

        public static class PurchaseEntity implements Serializable {

            public String feeId;
            public String feeType;
            public String feeInnerType;
            public String feeName;
            public String feePrice;
            public String productImg;
            public boolean isCheck;

        }
    }

    public static class CheckQualityServiceEntity implements Serializable{
        public String recommendCheckQualityId;
        public String defaultCheckQualityId;
        public String recommendCheckQualityBubbleMsg;
        public String sameStyleOrderCheckQualityPricePrompt;
        public List<CheckQualityEntity> checkQualityList;

        /**
         * Extends the common option fields with originalPrice, showOriginalPriceFlag, pricePrompt
         * and an optional suggestTips block.
         */
        public static class CheckQualityEntity implements Serializable {
            public String feeId;

            public String originalPrice;
            public String feeType;
            public String feeInnerType;
            public String feeName;
            public String feePrice;
            public String productImg;
            //当有建议的质检服务费上报时，才支持弹窗
            public SuggestTips suggestTips;
            //0时不显示，1时显示
            public int showOriginalPriceFlag;
            public String pricePrompt;
            public boolean isCheck;
        }
    }

    public static class SuggestTips implements Serializable{
        public boolean showMessage;
        public String suggestMessage;
    }

    public static class ValueAddedServiceEntity implements Serializable {
        public List<ValueAddedEntity> valueAddedServiceList;
        /**
         * Adds no fields, so a value-added entry has exactly the shape of
         * PackageAndValueAddedEntity.
         */
        public static class ValueAddedEntity extends PackageAndValueAddedEntity {

        }
    }
    public static class PackageServiceEntity implements Serializable{
        public List<PackageEntity> advancePackingList;
        public String defaultAdvancePackingServiceId;
        public String recommendAdvancePackingServiceId;
        /**
         * Also adds no fields; packing and value-added entries share one shape, which
         * SubmitOrderBodyEntity.advancePackingList uses directly.
         */
        public static class PackageEntity extends  PackageAndValueAddedEntity {

        }
    }

    /**
     * Shared service fields: ids, names and price are strings, and num is an int count. The city
     * market id and name travel with each entry.
     */
    public static class PackageAndValueAddedEntity implements Serializable{
        public String serviceId;
        public String type;
        public String productCode;
        public String price;
        public String productName;
        public String productImg;
        public int num;
        public String cityMarketId;
        public String cityMarketName;
    }
    public static class DeliveryServiceEntity implements Serializable {

        public String deliveryServiceTipText;
        public String defaultTime;
        public String recommendTime;
        /**
         * Reuses DeliveryTimeServiceEntity.DeliveryTimeEntity for the time options, with
         * defaultTime and recommendTime as strings.
         */
        public List<DeliveryTimeServiceEntity.DeliveryTimeEntity> deliveryTimeList;
    }

    /**
     * Coupons are equal by name, id and key and are ordered by localType. isSelected and the other
     * fields take no part, so toggling selection keeps a coupon's place in a HashSet.
     */
    public static class Coupon implements Comparable<Coupon>, Serializable{
        public String id;
        public String key;
        public String name;
        public String description;
        public String discount;
        public String threshold;
        public String beginTime;
        public String endTime;
        public int enabled;

        public boolean isSelected;
        public String denominationType;
        public String amount;
        public int type;
        public String enoughAmount;
        public String thresholdDesc;
        public int localType;
        public List<String> availableFeeIds;
        public List<Integer> availableCityMarketIds;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Using getClass() rather than instanceof means a subclass instance never equals a
            // plain Coupon.
            if (o == null || getClass() != o.getClass()) return false;
            Coupon coupon = (Coupon) o;
            // Objects.equals treats two nulls as equal, so coupons whose three compared fields are
            // all null are equal.
            return Objects.equals(name, coupon.name) &&
                    Objects.equals(id, coupon.id) &&
                    Objects.equals(key, coupon.key);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields as equals, so equal coupons get equal hash codes.
            // Example: name null, id "7" and key null give 31 × (31 × 0 + 55) + 0 = 1705.
            int result = Objects.hashCode(name);
            result = 31 * result + Objects.hashCode(id);
            result = 31 * result + Objects.hashCode(key);
            return result;
        }

        @Override
        public int compareTo(@NonNull Coupon that) {
            // Integer.compare avoids the overflow a subtraction could hit. localType 1 sorts
            // before 3, and an equal localType returns 0 even when equals is false. A stable sort
            // such as Collections.sort keeps those tied coupons in their list order. A null
            // argument throws NullPointerException.
            return Integer.compare(localType, that.localType);
        }
    }
}
