/*
 * Carries a single int count, which is zero until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class CountChangedEvent {

    public int count;
}
