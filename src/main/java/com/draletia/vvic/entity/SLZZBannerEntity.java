/*
 * Serializable banner record with ids, image URLs and an adType code. Every field except adType
 * and jumpModel is a string.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;

public class SLZZBannerEntity implements Serializable {
    public String id;
    public String ad_img_url;
    public String orderId;
    public String orderType;
    public String areaId;
    public String orderMaterialId;
    public String seq;
    public String img_url;//展示的图片
    public String adId;

    public int adType; // 0 = 视频三栏广告位，1  =  商品，2 =广告
    public JumpModel jumpModel;

}
