package com.draletia.vvic.entity;

/**
 * Carries only the application record id, which the server marks optional.
 */
public class SaveActivityItemApplyEntity {

    /**
     * 供应商押金/质保金活动项申请表ID (String, optional): 供应商押金/质保金活动项申请表ID
     */
    public String activityItemId;
}
