package com.draletia.vvic.entity;

/**
 * isCheck holds the selection, while type and sortTag identify the filter.
 */
public class ReturnRecordFilterEntity {
    public int type;
    public String sortTag;
    public String text;
    public boolean isCheck;
}
