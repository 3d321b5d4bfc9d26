/*
 * Serializable holder of four Object fields, so serializing it succeeds only when each non-null
 * value is itself serializable.
 */
package com.lorlavik.module.base.entity;

import java.io.Serializable;

public class SensorEventDataEntity implements Serializable {
    public Object shopFollowData;
    public Object clickData;
    public Object exposureData;
    public Object shopClickData;
}
