/*
 * Holds bottom ad slots: an ad id with ordered groups. Each group holds ad cards with an image,
 * title, item and shop ids, a price, an ad type, a credit level and tracking data.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class RecommendWpBottomEntity {

    public int adid;
    public List<Order> ads;

    public static class Order {
        public int orderid;
        public List<AdItemEntity> adList;
    }

    public static class AdItemEntity {
        public long id;
        public String img_url;
        public String title;
        public long item_id;
        public String shop_id;
        public String shop_name;
        public String price;
        public String orderId;
        public String adId;
        public String materialId;
        public String areaId;
        public int adsType;//0-运营位 1-cpd竞拍 2-cpc竞拍 3-锚点 4-cpt竞拍
        public int cardType;
        /**
         * cpcAlgoId starts at -1 rather than 0, so a card with no value set can be told apart.
         */
        public long cpcAlgoId = -1;
        public SensorEventDataEntity sensorData;
        public String exposureId;
        public String exposureValue;
        public String creditLevel;
        public String creditLevelDesc;
        public String creditLevelName;
    }
}
