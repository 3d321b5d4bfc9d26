/*
 * Pairs one scanned label number with its group key string.
 */
package com.draletia.vvic.entity;

public class ScannedResultForWarehousingEntity {
    public String labelNo; // 订单号
    public String groupKey; // 子分组Key（多个的话，逗号隔开）
}
