/*
 * Holds a data string, an int state and a skuId; the no-arg constructor leaves them null and 0,
 * and the other sets all three at once.
 */
package com.draletia.vvic.entity;

public class OrderSelectAttrsEntity {

    public String data;
    public int state;
    public String skuId;


    public OrderSelectAttrsEntity() {
    }

    public OrderSelectAttrsEntity(String data, int state, String skuId) {
        this.data = data;
        this.state = state;
        this.skuId = skuId;
    }
}
