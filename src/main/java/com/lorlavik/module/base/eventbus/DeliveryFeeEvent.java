/*
 * Carries a single float fee, which is zero until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class DeliveryFeeEvent {

    public float fee;
}
