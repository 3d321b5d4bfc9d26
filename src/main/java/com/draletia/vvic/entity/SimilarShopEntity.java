package com.draletia.vvic.entity;

/**
 * A shop like the one searched for, shown under a shop result.
 */
public class SimilarShopEntity {

    private String name;
    private String address;
    private SensorEventDataEntity sensorData;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public SensorEventDataEntity getSensorData() {
        return sensorData;
    }
}
