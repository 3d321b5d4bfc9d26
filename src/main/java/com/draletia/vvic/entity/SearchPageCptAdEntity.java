/*
 * Holds a list of Cpt ad entries for the search page, each with item, shop, strength, order and
 * sensor fields.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SearchPageCptAdEntity {
    public List<CptAdEntity> list;

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * SearchPageCptAdEntity and cannot be created without one.
     */
    public class CptAdEntity{
         public String itemId;
        public int cooperateShop;
        public String slogan;
         public String image;
        public long shopId;
        public String shopName;
        public String areaId;
        public String vid;
        public int isMemberShop;
        public int strength;
        public int strengthFactory;
        public String materialId;
        public SensorEventDataEntity sensorData;

        public String _exposeNo;

        public String orderId;
        public String creditLevel;
        public String adId;


    }
}
