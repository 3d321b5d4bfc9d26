package com.draletia.vvic.entity;

import java.util.List;

/**
 * Describe：second-hand store collection information
 */
public class AttentionOldShopEntity {
    // Number of entries
    public int recordCount;
    // Each page bar data
    public int pageSize;
    // total pages
    public int pageCount;
    // Current page
    public int currentPage;
    // follow second-hand stores
    public List<OldShop> recordList;

 
    /**
     * One followed store. shopId is a long here, while the product entities hold shop ids as
     * strings, so convert before matching.
     */
    public static class OldShop {
        // Store ID
        public long shopId;
        // Store Name
        public String shopName;
        // store cover picture
        public String indexImgUrl;
        // years
        public String strengthYear;
        // carat
        public int strength;
        // factory
        public int strengthFactory;
        // Attention
        public String upNum;
        public SensorEventDataEntity sensorData;
    }
}
