/*
 * Carries a return reason's id, type and texts, plus an order detail id, all as public fields.
 */
package com.lorlavik.module.base.eventbus;

public class ReturnReasonEvent {

    public int reasonId;
    public String reason;
    public String remark;
    public String image;
    public String extra;
    public int reasonType;
    public String placeholder;
    public String desc;
    public String orderDetailsId;
}
