/*
 * Carries an order id, type, page name and source, all as strings.
 */
package com.lorlavik.module.base.eventbus;

public class OrderChangeEvent {

    public String orderId;
    public String type;
    public String pageName;
    public String source;
}
