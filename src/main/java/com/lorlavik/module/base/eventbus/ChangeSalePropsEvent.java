/*
 * Carries a property name, value, position and type, with price and stock kept as strings.
 */
package com.lorlavik.module.base.eventbus;

public class ChangeSalePropsEvent {

    public int type;

    public String name;
    public String value;
    public int position;
    public String price;
    public String stock;
}
