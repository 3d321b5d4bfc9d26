package com.draletia.vvic.entity;

/**
 * bindFlag is a boxed Boolean, so it can be null when unset; askFlag defaults to false.
 */
public class GenerateContactWayWxEntity {

    /**
     * qrCode : qr_code
     * plugId : plug_id
     * userId : user_id
     * askFlag: bool
     */

    public Boolean bindFlag;
    public String qrCode;
    public String plugId;
    public String userId;
    public boolean askFlag;
}
