/*
 * Carries one sale property change; stock, profit and sale price are strings, unlike type and
 * position.
 */
package com.lorlavik.module.base.eventbus;

public class SalePropsChangeEvent {

    public int type;

    public String id;

    public String name;

    public String value;

    public String extra;
    public int position;
    public String stock;
    public String profit;
    public String salePrice;
    public String skuNo;
}
