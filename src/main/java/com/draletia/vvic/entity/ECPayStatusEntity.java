package com.draletia.vvic.entity;

/**
 * signStatus is a String, so compare it with "1". signTime has 14 digits.
 */
public class ECPayStatusEntity {
//    iNitSignStatus	合约签署接口直接返回  status
//    0未签约、1已签约、2已解约、3暂停中、5欠款暂停中、6停话暂停中、7停用暂停中、8时间屆满暂停中
//    nnnnnn  status
//    0、未签约；1、已签约 2、已解约

    //合约状态 0、未签约；1、已签约 2、已解约
    public String signStatus;
    //合约过期时间  yyyyMMddHHmmss
    public String signTime;
}
