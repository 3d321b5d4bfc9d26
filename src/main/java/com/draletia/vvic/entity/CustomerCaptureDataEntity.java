package com.draletia.vvic.entity;

/**
 * A missing status reads as 0, the first listed value.
 */
public class CustomerCaptureDataEntity {
    //(0  1-可接单 2-非商家等级预警期  3-商家等级预警期  4-超过接单期限)
    public int status;
    //0与值则为不可接单
    public String expireDate;
}
