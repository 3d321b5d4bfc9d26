/*
 * Carries four untyped tracking payloads: exposure, click, shop click and shop follow data.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class SensorEventDataEntity implements Serializable {

    /**
     * Typed Object, so Java serialization succeeds only when the assigned values are serializable
     * themselves.
     */
    public Object exposureData;
    public Object clickData;
    public Object shopClickData;
    public Object shopFollowData;
}
