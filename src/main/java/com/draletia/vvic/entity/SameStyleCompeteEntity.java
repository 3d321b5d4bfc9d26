/*
 * Holds three exposure counts as strings that read "--" until assigned, plus sensor data.
 */
package com.draletia.vvic.entity;

public class SameStyleCompeteEntity {
    public String exposureNum= "--";
    public String strengthExposureNum="--";
    public String notStrengthExposureNum="--";
    public SensorEventDataEntity sensorData;
}
