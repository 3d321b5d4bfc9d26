/*
 * Holds one page of ranked image-search results: paging counters and a flat Item per product
 * carrying shop, sales, ranking, ad and tracking fields. recordCount is a long while the other
 * counters are ints.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ImgSearchRankingEntity {

    public List<Item> recordList;
    public int currentPage;
    public int pageCount;
    public int pageSize;
    public long recordCount;

    /**
     * Flags such as isTheft, isLack, goodsInStock and isBlock are ints rather than booleans, so
     * checks compare against numbers; no values beyond the field comments are defined here.
     */
    public static class Item {
        /**
         * 地址
         */
        public String address;
        /**
         * 店铺名称
         */
        public String shopName;
        /**
         * 商品货号
         */
        public String artNo;
        /**
         * 是否被盗
         */
        public int isTheft;
        /**
         * 是否有货
         */
        public int goodsInStock;
        /**
         * 当天总售卖数量
         */
        public int curTotalDfSale;
        /**
         * 当前商品可用款量
         */
        public int curFavItemNum;
        /**
         * 当天上传商品数量
         */
        public int curUploadNum;
        /**
         * 是不是缺货
         */
        public int isLack;
        /**
         * 算法Id
         */
        public String rankId;
        /**
         * 排名
         */
        public int ranking;
        public int cooperateShop;
        public String discountPrice;
        public int isSp;
        public long shopId;
        public String title;
        public String indexImageUrl;
        public long itemId;
        public int isBlock;
        public boolean isFavorited;
        public int sameCount;
        public SensorEventDataEntity sensorData;
        public List<BaseSloganEntity> sloganList;
        public BaseAdDetailEntity adDetail;
        public int strength;
        /**
         * Prices are Strings (discountPrice, originPrice), so any comparison or sum needs parsing
         * first.
         */
        public String originPrice;
        public String upTimeStr;
        public int strengthFactory;
        public int hotNum;
    }

}
