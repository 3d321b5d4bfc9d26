/*
 * Serializable warning with a message, detail text and an int type code.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class SPRiskWarnItemEntity implements Serializable {
    public String message;
    public String detailMessage;
    public int    type;//0：需要商家确认，1：仅提示信息

}
