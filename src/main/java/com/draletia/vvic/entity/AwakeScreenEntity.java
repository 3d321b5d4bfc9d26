package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

/**
 * Describe：wake up AD entity class
 */
public class AwakeScreenEntity {
    // Advertising Tags
    public AwakeScreenAD ad;

    /**
     * Fields bind by their exact names, snake_case included, because none of them is annotated.
     */
    public static class AwakeScreenAD {
        // Date
        public String _saveDate;
        // Advertising ID
        public String adId;
        // Advertising Position ID
        public String areaId;
        // picture address
        public String img_url;
        /**
         * An int, so an absent interval reads 0.
         */
        public int intervals_minute;
        // is it wake up
        public String is_recall;
        // product id
        public String item_id;
        // jump link
        public JumpModel jumpModel;
        // order number
        public String orderId;
        // advertisement material id
        public String orderMaterialId;
        public SensorEventDataEntity sensorData;
        // store id
        public String shop_id;
    }
}
