/*
 * Wraps one int flag, can_refund, that answers a refund-allowed check.
 */
package com.draletia.vvic.entity;

public class IsCanReturnEntity {
    //0: 不可退货.1: 可以退货
    public int           can_refund;
}
