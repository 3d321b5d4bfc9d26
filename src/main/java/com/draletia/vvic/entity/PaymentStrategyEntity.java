/*
 * Holds a single int, selectStrategy, which defaults to 0 and whose values are not defined here.
 */
package com.draletia.vvic.entity;

public class PaymentStrategyEntity {

    public int selectStrategy;
}
