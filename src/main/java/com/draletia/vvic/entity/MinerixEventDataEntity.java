/*
 * Holds exposure and click event payloads as untyped Objects.
 */
package com.draletia.vvic.entity;

public class MinerixEventDataEntity {
    public Object ItemExposure;
    public Object ItemClick;
}
