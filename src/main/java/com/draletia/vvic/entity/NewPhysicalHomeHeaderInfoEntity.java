/*
 * Groups the header sections of a home response: a coupon block, a banner list, category, subject,
 * market and operation navigation lists, and two algorithm id strings. BannerListBean is the only
 * bean with behaviour. It implements XBannerEntry, so a list of banners can be handed to banner
 * code that expects that interface, with image supplied as the URL and no title. The outer class
 * and SubjectNameListBean extend BaseSerializable, but the other nested beans do not.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;
import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

import banner.XBannerEntry;

/**
 * 实体详情
 */
public class NewPhysicalHomeHeaderInfoEntity extends BaseSerializable {
    public CouponInfoBean couponInfo;
    public List<BannerListBean> bannerList;
    public String algoId;
    public String algoIdBanner;
    public List<CategoryNavListBean> categoryNavList;
    public List<SubjectNameListBean> subjectNameList;
    public List<MarketNavListBean> marketNavList;
    public List<OperationListBean> operationList;

    public static class CouponInfoBean {

        /**
         * 领取状态
         */
        public int couponStatus;
        public String couponAmount;
        public String indexImageUrl;
        public String couponAmountStr;
        public String couponName;
        public com.lorlavik.module.base.entity.JumpModel jumpProtocol;
        /**
         * _expose_no_ appears on the coupon, category and market beans but not on banners or
         * operation entries.
         */
        public String _expose_no_;
    }

    /**
     * 顶部轮播实体类
     */
    public static class BannerListBean implements XBannerEntry {
        public String image;
        public String orderId;
        public String adId;
        public String areaId;
        public String data;
        public String orderMaterialId;
        public String type;

        /**
         * Returns image unchanged, so a banner with a null image gives a null URL.
         */
        @Override
        public String getXBannerUrl() {
            return image;
        }

        /**
         * Returns null for every banner, so XBannerEntry callers get no title from this bean.
         */
        @Override
        public String getXBannerTitle() {
            return null;
        }
    }

    public static class CategoryNavListBean {
        public String id;
        public String _expose_no_;
        public String categoryId;
        public String categoryName;
        public String imgUrl;
        /**
         * sort is a String, here and in MarketNavListBean, so ordering by it compares text: "10"
         * sorts before "9" unless the values are parsed first.
         */
        public String sort;
    }

    public static class MarketNavListBean {
        public String name;
        public String _expose_no_;
        public String marketId;
        public String marketIcon;
        public String sort;
        public String note;
    }

    /**
     * It is the only navigation bean here that extends BaseSerializable.
     */
    public static class SubjectNameListBean extends BaseSerializable {
        public String contentTypeName;
        public int contentType;
    }

    public static class OperationListBean {
        public String id;
        public String name;
        public String target;
        public String propagandaText;
        public com.lorlavik.module.base.entity.JumpModel jumpProtocol;
        public String icon;
        public String indexImage;
        public String indexImageLottieFile;
        public String indexImageGif;
    }
}
