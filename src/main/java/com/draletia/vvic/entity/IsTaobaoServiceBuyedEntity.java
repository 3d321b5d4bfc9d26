/*
 * Wraps one boolean saying whether the hidden service was purchased.
 */
package com.draletia.vvic.entity;

public class IsTaobaoServiceBuyedEntity {
    public boolean is_buyed_service;/*是否购买隐藏服务*/
}
