/*
 * Holds one page of items with paging counters and Item entries; both classes implement
 * Serializable. Each Item carries price, images, video data, slogan text, sale and favorite
 * counts, strength values and a SensorEventDataEntity.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class NUAttentionInfoEntity implements Serializable {


    public int pageSize;
    public int pageCount;
    public int currentPage;
    /**
     * recordCount is an int here, while several other paged types in this package use long.
     */
    public int recordCount;
    public List<Item> recordList;


    public static class Item implements Serializable {
        /**
         * 商品id
         */
        public String id;
        /**
         * 标题
         */
        public String title;
        /**
         * 价格
         */
        public String discountPrice;
        /**
         * 上新时间
         */
        public String upTimeStr;
        /**
         * 图片
         */
        public List<String> imgs;
        /**
         * 视频图片（N）
         */
        public String videoImgUrl;
        /**
         * 视频（N）
         */
        public String videoUrl;
        /**
         * 标注标签文字（N）
         */
        public String slogan;
        /**
         * 高亮文字（N）
         */
        public String sloganHighlight;
        /**
         * 视频标志【0否，1是】（N）
         */
        public String videoFlag;
        /**
         * isLack is a String while is_theft is an int.
         */
        public String isLack;
        public int is_theft;
        /**
         * 是否已收藏 true 已收藏
         */
        public boolean favorited;
        /**
         * 总销量
         */
        public int curTotalDfSale;
        /**
         * 最大发货量
         */
        public int curUploadNum;
        /**
         * 累计收藏
         */
        public int curFavItemNum;
        /**
         * 强者圈星级
         */
        public int strength;
        /**
         * 档口所在工厂
         * 0：批发档 1：厂家直销 2：工厂认证
         */
        public int strengthFactory;

        /**
         * Writing an Item with Java serialization fails if sensorData is non-null and its class is
         * not serializable.
         */
        public SensorEventDataEntity sensorData;

        public String shopName;

    }

}
