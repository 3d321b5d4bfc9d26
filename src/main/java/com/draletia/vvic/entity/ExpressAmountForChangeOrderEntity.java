/*
 * Wraps one express amount, held as a String.
 */
package com.draletia.vvic.entity;

public class ExpressAmountForChangeOrderEntity {
    public Express expressAmount;

    public static class Express{
        public String amount;
    }
}
