/*
 * Pairs a cartId with an int num count.
 */
package com.draletia.vvic.entity;

public class CardIdAmountEntity {

    public String cartId;
    public int num;

}
