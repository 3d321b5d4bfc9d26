/*
 * Holds a single boolean switch flag, which is false unless set.
 */
package com.draletia.vvic.entity;

public class SSOSwitchStateEntity {
    public boolean switchFlag; // 店铺、订单 只选中一种，就不能使用另一种
}
