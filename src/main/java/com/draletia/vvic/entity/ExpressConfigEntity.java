/*
 * A per-shop express setting; deliveryType is a String holding 1 or 2.
 */
package com.draletia.vvic.entity;

public class ExpressConfigEntity {
    //交易联盟ID
    public String shopId;
    //物流ID
    public String expressBranchId;
    /**
     * 1 不记忆物流
     * 2 记忆物流
     */
    public String deliveryType;

}
