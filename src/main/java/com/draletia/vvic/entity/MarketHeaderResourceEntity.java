/*
 * Lists market header resources, each with a jump target, ad flag, int ids, image URL and tracking
 * data.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class MarketHeaderResourceEntity {

    public List<ListBean> list;

    public static class ListBean {
        public JumpModel jumpModel;
        public int isAd;

        /**
         * All ids are ints here, so values above 2147483647 do not fit.
         */
        public int adId;
        public int itemId;
        public int shopId;
        public int areaId;
        public int adOrderId;
        public int materialId;
        public String imageUrl;
        public int adType;
        public SensorEventDataEntity sensorData;
    }
}
