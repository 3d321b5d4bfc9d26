/*
 * Serializable shop member state: shop id, member flag, display flag and tracking text, recommend
 * quotas and their usage, an expiry tip and nested tracking data.
 */
package com.lorlavik.module.shop.entity;

import java.io.Serializable;

/**
 * 店铺操作埋点信息实体类
 */
public class ShopMemberInfoEntity implements Serializable {

    public long shopId;
    public int isMemberShop;
    public int show;//是否显示
    public String operationContent;//埋点文案
    public int button;
    public SensorData sensorData;

    public int rightsValue;
    public int usedRightsValue;
    public int strengthRecommendNum;
    public int memberRecommendNum;
    public String expireTips;

    /**
     * The exposure and click payloads are typed as Object, so their shape is left to whatever
     * fills them.
     */
    public static class SensorData implements Serializable{
        public Object exposureData;
        public Object clickData;

    }
}
