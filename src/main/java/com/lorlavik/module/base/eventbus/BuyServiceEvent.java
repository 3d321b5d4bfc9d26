/*
 * Carries a message, int type and action codes, and a product id.
 */
package com.lorlavik.module.base.eventbus;

public class BuyServiceEvent {

    public String message;
    public int type;
    public int action;
    public String productId;
}
