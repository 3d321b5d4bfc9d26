/*
 * Holds one purchase record: two text fields and two int codes that default to 0.
 */
package com.draletia.vvic.entity;

public class OrderPurchaseRecordEntity {

    public String operateTime;
    public String trackDesc;
    public int arriveTime;
    public int lackReason;

}
