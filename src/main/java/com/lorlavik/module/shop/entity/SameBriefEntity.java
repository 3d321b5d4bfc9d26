/*
 * Plain holder for a same-style summary: a title, two item counts kept as strings, one action
 * button and tracking data reused from ShopMemberInfoEntity.SensorData.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.module.base.entity.JumpModel;

/**
 * 同款简述实体
 */
public class SameBriefEntity {
    public String title;
    public String onshelfItemNum;
    public String hotSameItemNum;
    public Button button;
    public ShopMemberInfoEntity.SensorData sensorData;

    public static class Button {
        public String name;
        public JumpModel jumpModel;//同款情报跳转数据
    }

}
