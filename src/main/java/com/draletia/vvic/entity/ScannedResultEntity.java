package com.draletia.vvic.entity;

/**
 * One scanned label and its result. type: 1 success, 2 repeated, 3 failed.
 */
public class ScannedResultEntity {

    public String label;
    public int type;
    public String result;
    public int failReasonId;
    public String remark;
}
