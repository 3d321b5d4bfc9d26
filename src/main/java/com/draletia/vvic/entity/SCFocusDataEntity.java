/*
 * Ad banner data: a showAd int and a list of banners. Each banner extends BaseAdDetailEntity with
 * an image, URL, event string, tracking data and a JumpModel.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class SCFocusDataEntity {
    public int                  showAd;
    public List<SCAdBanner> adItemList;

    public static class SCAdBanner extends BaseAdDetailEntity {
        public String indexImgUrl;
        public String eventStr;
        public String url;
        public SensorEventDataEntity sensorData;
        public JumpModel jumpModel;

    }
}
