/*
 * Holds a launch ad: the ad record with image, ids, jump target and tracking data, plus a minerix
 * string.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;

public class LaunchAdEntity implements Serializable{

    public AdData ad;
    /**
     * minerix is a plain string next to the ad data.
     */
    public String minerix;

    /**
     * AdData is Serializable along with its parent, so a stored launch ad keeps _saveDate.
     * JumpModel and SensorEventDataEntity must be Serializable too for that to work.
     */
    public static class AdData implements Serializable  {

        public String id;
        public String areaId;
        public String img_url;
        public String orderId;
        public String adId;
        public String orderMaterialId;
        public JumpModel jumpModel;
        public SensorEventDataEntity sensorData;
        // 非服务器返回，广告时间
        public String _saveDate;
    }
}
