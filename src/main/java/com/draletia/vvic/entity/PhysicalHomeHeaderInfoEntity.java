/*
 * Holds home header content as lists of nested beans: subject content types, operations, banners,
 * market and category navigation, and suppliers, plus one coupon and one A/B test entry. The outer
 * class and every nested bean extend BaseSerializable. As their comments say, bannerABTest,
 * algoIdBanner and algoId are read together to decide which algorithm id applies to the banner and
 * home page supplier lists.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;
import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class PhysicalHomeHeaderInfoEntity extends BaseSerializable {
    public List<SubjectContentTypeVoBean> subjectContentTypeVoList;
    public List<OperationListBean> operationList;
    public List<BannerListBean> bannerList;
    /**
     * marketNavList holds MarketListBean and categoryNavList holds CategoryListBean; the field
     * names differ from the type names.
     */
    public List<MarketListBean> marketNavList;
    public List<CategoryListBean> categoryNavList;
    public CouponInfoBean couponInfo;
    public OperationAbTestBean operationAbTestData;

    public List<SupplierBean> supplierList;
    //与banner的abtest结合使用，决定哪个算法id要生效
    public boolean bannerABTest;
    //banner的supplierList
    public String algoIdBanner;
    //homePage的supplierList
    public String algoId;

    public static class CouponInfoBean extends BaseSerializable {
        /**
         * couponId is a double, so turning it into text gives a decimal point, for example 5
         * becomes "5.0".
         */
        public double couponId;
        public String couponName;
        public String couponKey;
        public String couponAmount;
        public JumpModel jumpProtocol;
        public String couponStatus;
    }

    public static class CategoryListBean extends BaseSerializable {

        public String categoryId;
        public String categoryName;
        public String imgUrl;
    }

    /**
     * Groups a list of SubjectInfoVoBean under one content type and its display name.
     */
    public static class SubjectContentTypeVoBean extends BaseSerializable {

        public String contentType;
        public String contentTypeName;
        public List<SubjectInfoVoBean> subjectInfoVoList;
    }

    public static class MarketListBean extends BaseSerializable {

        public String marketId;
        public String name;
        public String note;
        /**
         * _expose_no_ is a String here, the same as the field of that name on SupplierBean.
         */
        public String _expose_no_;
    }

    public static class SubjectInfoVoBean extends BaseSerializable {

        public String id;
        public String name;
        public String indexImage;
        public String description;
        /**
         * itemCount is a String, not a number, so arithmetic needs a parse first.
         */
        public String itemCount;
        public String liveStamp;
    }

    public static class OperationListBean extends BaseSerializable {

        public int id;
        public String name;
        public String indexImage;
        /**
         * indexImageLottieFile sits beside indexImage as a second image source for the same
         * operation entry.
         */
        public String indexImageLottieFile;
        public JumpModel jumpProtocol;
        public String icon;
    }

    public static class BannerListBean extends BaseSerializable {

        public String orderMaterialId;
        public String type;
        public String data;
        public String image;

    }

    /**
     * Carries its own algoId, separate from the outer algoId and algoIdBanner fields.
     */
    public static class OperationAbTestBean extends BaseSerializable {

        public String type;
        public String algoId;
    }

    public static class SupplierBean extends BaseSerializable {

        public String supplierId;
        public String supplierName;
        public String category;
        public String address;
        public String image;

        /**
         * These underscore fields follow the style of MarketListBean; _position_ defaults to 0
         * until it is set.
         */
        public String _expose_no_;
        public String _request_no_;
        public int _position_;

    }

}
