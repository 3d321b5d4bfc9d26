/*
 * One stock banner: image, URL, jump target and tracking data.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

public class ShopStockBannerEntity {
    public String img;
    public String url;
    public JumpModel jumpModel;
    public SensorEventDataEntity sensorData;
}
