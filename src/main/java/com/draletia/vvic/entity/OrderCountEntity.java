/*
 * Holds four order counters by stage, each an int that defaults to 0.
 */
package com.draletia.vvic.entity;

public class OrderCountEntity{
    public int evaluateNum;
    public int purchaseNum;
    public int dispatchNum;
    public int notPaymentNum;
}
