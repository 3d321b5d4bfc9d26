/*
 * Describes one stall card: shop identity and ratings, an optional ad block, item thumbnails, a
 * slogan with its jump target, and tracking values. Gson fills the fields, and adDetail on both
 * the stall and each item accepts "adDetail" or "ad_detail".
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class BaseStallEntity {
    public SensorEventDataEntity sensorData;
    public List<HeadSlogan> headSlogan;
    //档口广告
    public String adCate;
    @SerializedName(value = "adDetail", alternate = "ad_detail")
    public BaseAdDetailEntity adDetail;
    //档口名称
    public String shopName;
    //档口id
    public long shopId;
    //档口年限
    public int years;
    //档口大皇冠数
    public int strengthFactory;
    //档口是否测谎
    public int isStrength;
    //是否上架标签 1为没有错误或没有标识
    public int isBlock;
    //档口地址
    public String address;
    //是否是金牌档口
    public int isGoldShop;
    //是否合作档口
    public int cooperateShop;

    public List<BaseStallItemBean> items;

    public int focusStall;

    /**
     * Held as an int, unlike the boolean isFollowed of BaseShopInfoEntity, so it must be compared
     * with numbers rather than read as a flag.
     */
    public int isFollowed;

    public int adsType;
    public String slogan;
    public String eventStr;
    /**
     * Jump target belonging to slogan. sloganType sits alongside it to describe the slogan.
     */
    public JumpModel sloganJumpModel;
    public int sloganType;
    public String exposeNo;
    public String requestNo;

    public static class HeadSlogan {
        public String sloganStr;
        //tag icon标识
        public String iconUrl;
        //高亮字段
        public String highLightFiled;
    }

    /**
     * Each thumbnail carries its own ad detail, adsType and tracking data, separate from the
     * stall-level values.
     */
    public static class BaseStallItemBean {
        public SensorEventDataEntity sensorData;
        @SerializedName(value = "adDetail", alternate = "ad_detail")
        public BaseAdDetailEntity adDetail;
        public String eventStr;
        public String itemId;
        //图片链接
        public String indexImgUrl;
        // 挂码货命名：1  2 3
        public int adsType;
    }
}
