/*
 * Holds a single access token string for an order.
 */
package com.draletia.vvic.entity;

public class OrderAccessTokenEntity{
    public String accessToken;
}
