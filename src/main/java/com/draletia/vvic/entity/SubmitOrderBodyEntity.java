/*
 * Order submission data: orders, consignee and shipper contacts, region names with their ids,
 * chosen packing services, a quality-check service id, and coupons. All ids are strings.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SubmitOrderBodyEntity {
    public List<OrderListEntity> orderList;
    public String address;
    public String province;
    public String mobile;
    public String consignee;
    public String loginFlag;
    public String type;
    public String shipperName;
    public String shipperMobile;
    public String zipcode;
    public String provinceId;
    public String cityId;
    public String countryId;
    public String city;
    public String area;
    public String country;
    public String tel;
    public String streetId;
    public String street;
    /**
     * 增值服务
     */
    public List<SubmitOrderInfoEntity.PackageAndValueAddedEntity> advancePackingList;
    public String checkQualityServiceId;
    public String areaId;
    public List<SubmitCoupon> coupons;


    /**
     * Keeps only a coupon's id and key.
     */
    public static class SubmitCoupon {
        public String id;
        public String key;
    }
}
