/*
 * Serializable daily shop statistics: a statistics time, a member-shop flag, a list of core metric
 * rows and a list of tagged operating suggestions.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 店铺统计日报实体类
 */
public class ShopDailyEntity extends BaseSerializable {
    public String statisticalTime;
    public int isMemberShop;

    //数据集合
    public List<CoreData> coreData;

    //运营建议
    public List<Suggest> suggest;

    /**
     * Holds the value, its unit and the change from the previous day all as display strings, so
     * any arithmetic needs parsing first.
     */
    public static class CoreData extends BaseSerializable{
        public String title;//标题
        public String queryData;//查询值 如：10000
        public String unit;//数据单位 如：件
        public String beforeData;//比前一天增长了多少 如：1000
        public String tips;//标记
    }

    public static class Suggest extends BaseSerializable{
        public String type;//标签 如：access短视频拍摄
        public String content;//文案内容
    }

}
