/*
 * Shop delivery level: the shop id plus whether to show a level, its name and an h5 link.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class DeliveryLevelEntity implements Serializable{
    //联盟id
    public int shopId;
    public DeliveryLevel deliveryLevel;

    public static class DeliveryLevel {
        //是否展示发货等级 1、需要 2 不需要
        public int show;
        //等级名称
        public String levelName;
        //跳转e
        public String h5Url;
        
    }
}
