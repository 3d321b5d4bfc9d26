/*
 * Holds recommended goods for purchased items, each with an image, price, favourite flag, exposure
 * and request numbers, an ad detail and tracking data.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * description : 已采购 推荐
 */
public class PurchasedRecommendEntity {
    public List<Item> recordList;

    public static class Item {
        public String id;
        public String index_img_url;
        public String discount_price;
        public boolean is_favor;
        public String title;
        public String expose_no;
        public String request_no;
        public BaseAdDetailEntity adDetail;
        public SensorEventDataEntity sensorData;
    }
}
