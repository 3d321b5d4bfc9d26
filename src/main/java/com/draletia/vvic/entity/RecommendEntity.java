/*
 * Holds recommendations for an item: a list of topics with tracking data, and two item lists whose
 * types come from ProductDetailEntity.
 */
package com.draletia.vvic.entity;

import java.util.List;

import api.PullStates;

@PullStates(url = "apif/v1/item/recommend", reqValue = "id", reqValueType = "MAP")
public class RecommendEntity {

    public List<RecommendWpTopicsBean> recommendWpTopics;
    public List<ProductDetailEntity.RecommendWpItem> recommendWpItems;
    public List<ProductDetailEntity.RecommendStItem> recommendStItems;

    public static class RecommendWpTopicsBean {
        public String title;
        public String id;
        public String exposeNo;
        public SensorEventDataEntity sensorData;
    }
}
