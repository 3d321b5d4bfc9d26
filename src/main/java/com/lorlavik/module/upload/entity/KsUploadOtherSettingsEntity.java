/*
 * Holds a purchase-limit flag and count, a delivery fee, and a selected service item taken from a
 * service list.
 */
package com.lorlavik.module.upload.entity;

import java.util.List;

public class KsUploadOtherSettingsEntity {
    public boolean isLimited;
    public int limitNum;
    public float deliveryFee;
    public KsUploadRulesEntity.Item selectService;
    public List<KsUploadRulesEntity.Item> serviceList;
}
