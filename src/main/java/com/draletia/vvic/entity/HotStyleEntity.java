/*
 * One hot-style entry: text, image URL, display text and tracking data.
 */
package com.draletia.vvic.entity;

public class HotStyleEntity {

    public String    text;
    public String    imgUrl;
    public String    showText;
    public SensorEventDataEntity sensorData;
}
