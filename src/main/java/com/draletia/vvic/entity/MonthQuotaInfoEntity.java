/*
 * Carries a monthly quota's total, used and remaining values as strings.
 */
package com.draletia.vvic.entity;

public class MonthQuotaInfoEntity {

    public String rightsValue;
    public String usedRightsValue;
    public String residueRightsValue;
}
