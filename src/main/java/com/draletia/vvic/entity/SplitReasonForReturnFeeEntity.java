/*
 * Holds only the actual returned amount, as a string.
 */
package com.draletia.vvic.entity;

public class SplitReasonForReturnFeeEntity {
    public String actualReverseAmount; // 实际寄回价格
}
