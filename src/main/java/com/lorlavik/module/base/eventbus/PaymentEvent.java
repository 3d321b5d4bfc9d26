/*
 * Carries an id, name, pay number, payment page and two int codes.
 */
package com.lorlavik.module.base.eventbus;

public class PaymentEvent {

    public String id;
    public String name;
    public int type;
    public String payNo;
    public String paymentPage;
    public int sourceType;
}
