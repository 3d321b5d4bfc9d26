/*
 * Pairs an order id with a MyOrderEntity.Order in two public fields.
 */
package com.draletia.vvic.activity.myorder;

import com.draletia.vvic.entity.MyOrderEntity;

public class MyOrderWrapper {

    public String orderId;

    public MyOrderEntity.Order order;


}
