/*
 * Carries one phone string, which is null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class PhoneEvent {

    public String phone;
}
