package com.draletia.vvic.entity;

/**
 * The order made for a stall service SKU; payNo is what the payment is made against.
 */
public class EnterQGHYSubmitOrderEntity {

    private String payNo;

    public String getPayNo() {
        return payNo;
    }
}
