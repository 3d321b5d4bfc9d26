/*
 * Event whose public account field the sender sets; null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class AccountChangedEvent {
    public String account;
}
