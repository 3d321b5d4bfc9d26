/*
 * Carries three int result codes, each zero until a poster sets it.
 */
package com.lorlavik.module.base.eventbus;

public class PaymentResultEvent {
    public int errCode;
    public int code;
    public int status;
}
